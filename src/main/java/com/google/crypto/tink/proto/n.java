/*
 * Represents a message of three int fields, numbered 1 to 3 on the wire, and converts it to and
 * from protobuf binary form. writeTo and getSerializedSize skip the same zero-valued fields, so
 * the computed size matches the bytes written. dynamicMethod is the single entry through which the
 * protobuf runtime asks for the default instance, merging, parsing, new instances, builders or the
 * parser. The static block sets DEFAULT_INSTANCE, which Builder and the parser both start from.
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

public final class n extends GeneratedMessageLite<n, com.google.crypto.tink.proto.Builder> implements MessageLiteOrBuilder {
    public static final n DEFAULT_INSTANCE;
    /**
     * Built lazily in case 7; volatile so a thread that sees it non-null also sees a fully built
     * parser.
     */
    public static volatile Parser<n> PARSER = null;
    /**
     * Fields k, l and m are wire fields 1, 2 and 3; zero counts as unset.
     */
    public int k;
    public int l;
    public int m;

    public static final class Builder extends GeneratedMessageLite.Builder<n, com.google.crypto.tink.proto.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(n.DEFAULT_INSTANCE);
        }
    }

    @Override
    public void writeTo(CodedOutputStream cos) throws IOException {
        // A zero field is skipped, so an instance with all three at zero writes no bytes.
        int i = this.k;
        if (i != 0) {
            cos.z(1, i);
        }
        int i2 = this.l;
        if (i2 != 0) {
            cos.z(2, i2);
        }
        int i3 = this.m;
        if (i3 != 0) {
            cos.w(3, i3);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; once stored, the sum is returned without rereading the
        // fields.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.k != 0) {
            size += CodedOutputStream.s(1, this.k);
        }
        if (this.l != 0) {
            size += CodedOutputStream.s(2, this.l);
        }
        if (this.m != 0) {
            size += CodedOutputStream.n(3, this.m);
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
                n other = (n) arg1;
                // Presence is taken as non-zero, so a zero in either instance counts as not set.
                this.k = visitor.visitInt(this.k != 0, this.k, other.k != 0, other.k);
                this.l = visitor.visitInt(this.l != 0, this.l, other.l != 0, other.l);
                this.m = visitor.visitInt(this.m != 0, this.m, other.m != 0, other.m);
                return this;
            case 2:
                // read fields from the stream until its end or an unskippable tag
                boolean done = false;
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        // A tag is the field number shifted left three bits plus the wire type: 8,
                        // 16 and 24 are fields 1, 2 and 3 with wire type 0, and 0 means end of
                        // input.
                        int tag = input.k();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.k = input.h();
                        } else if (tag == 16) {
                            this.l = input.h();
                        } else if (tag == 24) {
                            this.m = input.h();
                        } else if (!input.n(tag)) {
                            // Reached when input.n returns false for an unlisted tag, which ends
                            // the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // InvalidProtocolBufferException is a subclass of IOException, so Java
                        // requires catching it first; both leave as unchecked exceptions.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                // Fields are filled into this instance; after the break the method returns
                // DEFAULT_INSTANCE.
                break;
            case 3:
                return null;
            case 4:
                return new n();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Double-checked locking: the outer test skips the lock once set, and the inner
                // one keeps two threads from both creating a parser.
                if (PARSER == null) {
                    synchronized (n.class) {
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
        n defaultInstance = new n();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.l();
    }
}
