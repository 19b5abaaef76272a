/*
 * Represents a message holding a single string at field 1 and converts it to and from protobuf
 * binary form. An empty string counts as unset, so writeTo writes nothing and getSerializedSize
 * returns 0 for it, and the size is cached after its first computation. dynamicMethod answers the
 * protobuf runtime, parsing in place and creating the parser lazily, while the static block sets
 * the DEFAULT_INSTANCE that Builder starts from.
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

public final class o0 extends GeneratedMessageLite<o0, com.google.crypto.tink.proto.Builder> implements MessageLiteOrBuilder {
    public static final o0 DEFAULT_INSTANCE;
    public static volatile Parser<o0> PARSER = null;
    /**
     * Initialized to the empty string rather than null so isEmpty() can be called directly; empty
     * means absent.
     */
    public String k = "";

    public static final class Builder extends GeneratedMessageLite.Builder<o0, com.google.crypto.tink.proto.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(o0.DEFAULT_INSTANCE);
        }
    }

    @Override
    public void writeTo(CodedOutputStream cos) throws IOException {
        if (!this.k.isEmpty()) {
            cos.writeString(1, this.k);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; once set, the stored size is returned without rereading k.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.k.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.k);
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
                o0 other = (o0) arg1;
                // Presence is inferred from a non-empty string on each side.
                this.k = visitor.visitString(!this.k.isEmpty(), this.k, !other.k.isEmpty(), other.k);
                return this;
            case 2:
                // read fields from the stream until its end or an unskippable tag
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 10 is field 1 shifted left three bits plus wire type 2,
                        // length-delimited; tag 0 ends the input.
                        int tag = input.k();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.k = input.j();
                        } else if (!input.n(tag)) {
                            // Reached when input.n returns false for an unlisted tag, which ends
                            // the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked since dynamicMethod declares no exceptions; the
                        // subclass InvalidProtocolBufferException is caught ahead of IOException.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new o0();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Double-checked locking; the volatile PARSER makes the unlocked read see a fully
                // built parser.
                if (PARSER == null) {
                    synchronized (o0.class) {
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
        // DEFAULT_INSTANCE is assigned before the call below, so it is already non-null while that
        // call runs.
        o0 defaultInstance = new o0();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.l();
    }
}
