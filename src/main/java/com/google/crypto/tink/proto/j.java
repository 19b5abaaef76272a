/*
 * Defines a protobuf lite message with an embedded k message in k_2 on field 1 and an int l on
 * field 2. The runtime works through the generated dispatcher g for instances, builders, merging,
 * stream parsing and the shared parser. b and getSerializedSize write and measure the two fields
 * under the same conditions. The default instance m is the template for the builder and the
 * parser. s substitutes k.l when k_2 is null.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class j extends GeneratedMessageLite<j, j.b> implements com.google.protobuf.m {
    public static final j m;
    public static volatile com.google.protobuf.o<j> n;
    public k k_2;
    public int l;

    public static final class b extends GeneratedMessageLite.b<j, j.b> implements com.google.protobuf.m {
        public b() {
            super(j.m);
        }
    }

    static {
        m = new j();
        m.l();
    }

    @Override
    public final Object g(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        GeneratedMessageLite.h visitor;
        j other;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new j();
            case IS_INITIALIZED:
                return m;
            case NEW_BUILDER:
                return new b();
            case VISIT:
                visitor = (GeneratedMessageLite.h) arg0;
                other = (j) arg1;
                // The message reference goes to visitor.a, while the int l is merged with flags
                // that test for non-zero.
                this.k_2 = visitor.a(this.k_2, other.k_2);
                this.l = visitor.c(this.l != 0, this.l, other.l != 0, other.l);
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.e input = (com.google.protobuf.e) arg0;
                com.google.protobuf.g extensionRegistry = (com.google.protobuf.g) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.k();
                        if (tag != 0) {
                            // Tag 10 = 1*8+2 is field 1 length-delimited, the embedded k; tag 16 =
                            // 2*8+0 is field 2 as a varint.
                            if (tag == 10) {
                                // When k_2 already holds a value, the parsed message is given to a
                                // builder made from the old one, and the builder's result replaces
                                // k_2, so repeated field-1 entries are merged. With no earlier
                                // value the parsed one is kept directly.
                                GeneratedMessageLite.b builder = this.k_2 != null ? (k.b) this.k_2.toBuilder() : null;
                                this.k_2 = input.e(k.l.i(), extensionRegistry);
                                if (builder != null) {
                                    builder.g(this.k_2);
                                    this.k_2 = (k) builder.e();
                                }
                            } else if (tag == 16) {
                                this.l = input.h();
                            } else if (!input.n(tag)) {
                                done = true;
                            }
                        } else {
                            // Tag 0 marks the end of the input.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // Failures of either kind leave as a RuntimeException wrapping an
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                // After the loop, g returns the default instance m rather than this.
                break;
            case MAKE_IMMUTABLE:
                return null;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking with the volatile n, so only one parser is ever created
                // and published.
                if (n == null) {
                    synchronized (j.class) {
                        if (n == null) {
                            n = new GeneratedMessageLite.c<>(m);
                        }
                    }
                }
                return n;
            default:
                throw new UnsupportedOperationException();
        }
        return m;
    }

    @Override
    public void b(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException {
        // Fields are written in number order, and a null k_2 or a zero l writes nothing.
        if (this.k_2 != null) {
            codedOutputStream.x(1, s());
        }
        if (this.l != 0) {
            codedOutputStream.z(2, this.l);
        }
    }

    @Override
    public int getSerializedSize() {
        // Returns the cached j_2 unless it is -1. The tests below mirror those in b so that the
        // size equals the bytes written.
        int i = this.j_2;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (this.k_2 != null) {
            i = 0 + CodedOutputStream.p(1, s());
        }
        if (this.l != 0) {
            i += CodedOutputStream.s(2, this.l);
        }
        this.j_2 = i;
        return i;
    }

    /**
     * Never returns null, falling back to the static k.l.
     */
    public k s() {
        return this.k_2 == null ? k.l : this.k_2;
    }
}
