/*
 * Represents a message whose only field is an int at field number 2 and converts it to and from
 * protobuf binary form. A zero value counts as unset and is neither written nor counted, so a
 * default instance has size 0. dynamicMethod answers the protobuf runtime's requests, and the
 * static block creates the DEFAULT_INSTANCE shared by Builder and the parser.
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

public final class p extends GeneratedMessageLite<p, com.google.crypto.tink.proto.Builder> implements MessageLiteOrBuilder {
    public static final p DEFAULT_INSTANCE;
    /**
     * No initializer, but static fields start null, so case 7 builds the parser on first request.
     */
    public static volatile Parser<p> PARSER;
    /**
     * Serialized under field number 2, not 1; field 1 is not read by this class.
     */
    public int k;

    public static final class Builder extends GeneratedMessageLite.Builder<p, com.google.crypto.tink.proto.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(p.DEFAULT_INSTANCE);
        }
    }

    @Override
    public void writeTo(CodedOutputStream cos) throws IOException {
        int i = this.k;
        if (i != 0) {
            // Field number 2 here must agree with tag 16 in the parse loop and with the size
            // computation.
            cos.z(2, i);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.k != 0) {
            size += CodedOutputStream.s(2, this.k);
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
                p other = (p) arg1;
                // A zero value on either side counts as not set.
                this.k = visitor.visitInt(this.k != 0, this.k, other.k != 0, other.k);
                return this;
            case 2:
                // read fields from the stream until its end or an unskippable tag
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 16 is field 2 shifted left three bits with wire type 0; tag 8 for
                        // field 1 falls to input.n like any other unlisted tag.
                        int tag = input.k();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 16) {
                            this.k = input.h();
                        } else if (!input.n(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both exception kinds leave unchecked; the IOException branch keeps only
                        // its message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new p();
            case 5:
                return new Builder();
            // Case 6 falls through to the final return of DEFAULT_INSTANCE, as does parsing in
            // case 2.
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (p.class) {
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
        p defaultInstance = new p();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.l();
    }
}
