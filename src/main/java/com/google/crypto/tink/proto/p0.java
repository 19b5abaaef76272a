/*
 * Represents a message with an int at field 1 and a nested q0 message at field 2, and converts it
 * to and from protobuf binary form. The int is omitted when zero, and the nested message only when
 * l is null, with s() giving q0.DEFAULT_INSTANCE in place of null. writeTo and getSerializedSize
 * use the same tests, so the cached size matches the bytes written. dynamicMethod answers the
 * protobuf runtime, and the static block sets the DEFAULT_INSTANCE that Builder starts from.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class p0 extends GeneratedMessageLite<p0, com.google.crypto.tink.proto.Builder> implements MessageLiteOrBuilder {
    public static final p0 DEFAULT_INSTANCE;
    public static volatile Parser<p0> PARSER;
    /**
     * Null means field 2 is absent; an assigned default-valued q0 is still present and gets
     * written.
     */
    public q0 l;
    public int k;

    public static final class Builder extends GeneratedMessageLite.Builder<p0, com.google.crypto.tink.proto.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(p0.DEFAULT_INSTANCE);
        }
    }

    // returns the nested message, or its default instance when unset
    public q0 s() {
        q0 value = this.l;
        return value == null ? q0.DEFAULT_INSTANCE : value;
    }

    @Override
    public void writeTo(CodedOutputStream cos) throws IOException {
        int i = this.k;
        if (i != 0) {
            cos.z(1, i);
        }
        // Presence follows the reference: l being non-null, even holding an empty q0, writes field
        // 2.
        if (this.l != null) {
            cos.x(2, s());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; afterwards the stored sum is returned as is.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.k != 0) {
            size += CodedOutputStream.s(1, this.k);
        }
        if (this.l != null) {
            // Uses the same null test as writeTo so the size agrees with the bytes written.
            size += CodedOutputStream.p(2, s());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // operations are selected by the ordinal of the requested MethodToInvoke
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                // take over the non-default field values of another instance
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                p0 other = (p0) arg1;
                this.k = visitor.visitInt(this.k != 0, this.k, other.k != 0, other.k);
                // visitMessage gets both references with no presence flags, since null itself
                // marks absence.
                this.l = (q0) visitor.visitMessage(this.l, other.l);
                return this;
            case 2:
                // read fields from the stream until its end or an unskippable tag
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 8 is field 1 with wire type 0; tag 18 is field 2 shifted left three
                        // bits plus wire type 2, length-delimited.
                        int tag = input.k();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.k = input.h();
                        } else if (tag == 18) {
                            // a repeated occurrence is merged into the already parsed message
                            GeneratedMessageLite.Builder _builder = this.l != null ? this.l.toBuilder() : null;
                            // The builder of the earlier l was taken before l is replaced here;
                            // with no earlier message it is null and the new one is kept as read,
                            // and extensionRegistry is handed on to this nested read.
                            q0 value = (q0) input.readMessage(q0.DEFAULT_INSTANCE.i(), extensionRegistry);
                            this.l = value;
                            if (_builder != null) {
                                _builder.g(value);
                                this.l = (q0) _builder.e();
                            }
                        } else if (!input.n(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // InvalidProtocolBufferException is caught ahead of its superclass
                        // IOException; both are rethrown as unchecked exceptions.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new p0();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Double-checked locking; the volatile PARSER lets the unlocked test see a fully
                // built parser.
                if (PARSER == null) {
                    synchronized (p0.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        p0 defaultInstance = new p0();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.l();
    }
}
