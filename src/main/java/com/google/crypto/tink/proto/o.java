/*
 * Represents a message with an int at field 1 and a byte string at field 3, and converts it to and
 * from protobuf binary form. A zero int and an empty byte string are left out of both writeTo and
 * getSerializedSize, which must stay in step. Field 2 is not read here, so its tag reaches the
 * final branch of the parse loop like any other unlisted tag. dynamicMethod answers the protobuf
 * runtime, and the static block creates the shared DEFAULT_INSTANCE.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class o extends GeneratedMessageLite<o, com.google.crypto.tink.proto.Builder> implements MessageLiteOrBuilder {
    public static final o DEFAULT_INSTANCE;
    public static volatile Parser<o> PARSER = null;
    /**
     * Initialized to ByteString.EMPTY rather than null, so the isEmpty() tests need no null check.
     */
    public ByteString l = ByteString.EMPTY;
    public int k;

    public static final class Builder extends GeneratedMessageLite.Builder<o, com.google.crypto.tink.proto.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(o.DEFAULT_INSTANCE);
        }
    }

    @Override
    public void writeTo(CodedOutputStream cos) throws IOException {
        int i = this.k;
        if (i != 0) {
            cos.z(1, i);
        }
        // Only a non-empty byte string is written; fields go out in ascending number, 1 then 3.
        if (!this.l.isEmpty()) {
            cos.v(3, this.l);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; later calls reuse the stored value.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.k != 0) {
            size += CodedOutputStream.s(1, this.k);
        }
        if (!this.l.isEmpty()) {
            size += CodedOutputStream.m(3, this.l);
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
                o other = (o) arg1;
                this.k = visitor.visitInt(this.k != 0, this.k, other.k != 0, other.k);
                // Presence is tested by reference against ByteString.EMPTY, not by content.
                this.l = visitor.visitByteString(this.l != ByteString.EMPTY, this.l, other.l != ByteString.EMPTY, other.l);
                return this;
            case 2:
                // read fields from the stream until its end or an unskippable tag
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 8 is field 1 with wire type 0; tag 26 is field 3 shifted left three
                        // bits plus wire type 2, length-delimited.
                        int tag = input.k();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.k = input.h();
                        } else if (tag == 26) {
                            this.l = input.d();
                        } else if (!input.n(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // InvalidProtocolBufferException must be caught before its superclass
                        // IOException; both are rethrown unchecked.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                // After parsing into this instance, the break leads to returning DEFAULT_INSTANCE.
                break;
            case 3:
                return null;
            case 4:
                return new o();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Created once under the class lock; the second null test stops a thread that
                // waited on the lock from making another parser.
                if (PARSER == null) {
                    synchronized (o.class) {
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
        o defaultInstance = new o();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.l();
    }
}
