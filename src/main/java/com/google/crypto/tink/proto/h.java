/*
 * Defines a protobuf lite message with a single int field k on field number 1. The runtime drives
 * it through the generated dispatcher g, while b writes the field and getSerializedSize measures
 * it. The static default instance l is the template for builders and the lazily created parser,
 * and g returns it after parsing and for GET_DEFAULT_INSTANCE.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class h extends GeneratedMessageLite<h, h.b> implements com.google.protobuf.m {
    public static final com.google.crypto.tink.proto.h l;
    public static volatile com.google.protobuf.o<com.google.crypto.tink.proto.h> m;
    public int k;

    public static final class b extends GeneratedMessageLite.b<com.google.crypto.tink.proto.h, com.google.crypto.tink.proto.h.b> implements com.google.protobuf.m {
        public b() {
            super(com.google.crypto.tink.proto.h.l);
        }
    }

    static {
        l = new com.google.crypto.tink.proto.h();
        l.l();
    }

    @Override
    public final Object g(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        GeneratedMessageLite.h visitor;
        com.google.crypto.tink.proto.h other;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new com.google.crypto.tink.proto.h();
            case IS_INITIALIZED:
                return l;
            case NEW_BUILDER:
                return new b();
            case VISIT:
                visitor = (GeneratedMessageLite.h) arg0;
                other = (com.google.crypto.tink.proto.h) arg1;
                // The flags tell whether each side's k is non-zero, the proto3 test for a set
                // scalar.
                this.k = visitor.c(this.k != 0, this.k, other.k != 0, other.k);
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.e input = (com.google.protobuf.e) arg0;
                com.google.protobuf.g extensionRegistry = (com.google.protobuf.g) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.k();
                        if (tag != 0) {
                            // Tag 8 is field 1 with wire type 0 (1*8+0), a varint. Any other
                            // non-zero tag goes to input.n, and a false result ends the loop.
                            if (tag == 8) {
                                this.k = input.h();
                            } else if (!input.n(tag)) {
                                done = true;
                            }
                        } else {
                            // Tag 0 marks the end of the input.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both kinds of failure surface as a RuntimeException. A plain IOException
                        // is first rewrapped as an InvalidProtocolBufferException that carries its
                        // message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case MAKE_IMMUTABLE:
                return null;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking on the class together with the volatile m, so only one
                // parser is ever assigned, and threads that see it non-null see it fully built.
                if (m == null) {
                    synchronized (com.google.crypto.tink.proto.h.class) {
                        if (m == null) {
                            m = new GeneratedMessageLite.c<>(l);
                        }
                    }
                }
                return m;
            default:
                throw new UnsupportedOperationException();
        }
        return l;
    }

    @Override
    public void b(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException {
        // A zero k writes nothing, so the default message serializes to no bytes and
        // getSerializedSize returns 0.
        if (this.k != 0) {
            codedOutputStream.z(1, this.k);
        }
    }

    @Override
    public int getSerializedSize() {
        // j_2 holds the cached size, with -1 meaning not yet computed. The value stored here is
        // returned on every later call.
        int i = this.j_2;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (this.k != 0) {
            i = 0 + CodedOutputStream.s(1, this.k);
        }
        this.j_2 = i;
        return i;
    }
}
