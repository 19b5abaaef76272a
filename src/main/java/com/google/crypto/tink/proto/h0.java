/*
 * Defines a protobuf lite message with an embedded i0 in k on field 1 and an int l on field 2. The
 * runtime calls the generated dispatcher g to create instances and builders, merge two messages,
 * parse a stream and obtain the shared parser. b and getSerializedSize write and measure the two
 * fields under matching conditions. The default instance m serves as the template for the builder
 * and the parser. s substitutes i0.m for a null k.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class h0 extends GeneratedMessageLite<h0, h0.b> implements com.google.protobuf.m {
    public static final h0 m;
    public static volatile com.google.protobuf.o<h0> n;
    public i0 k;
    public int l;

    public static final class b extends GeneratedMessageLite.b<h0, h0.b> implements com.google.protobuf.m {
        public b() {
            super(h0.m);
        }
    }

    static {
        m = new h0();
        m.l();
    }

    @Override
    public final Object g(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        GeneratedMessageLite.h visitor;
        h0 other;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new h0();
            case IS_INITIALIZED:
                return m;
            case NEW_BUILDER:
                return new b();
            case VISIT:
                visitor = (GeneratedMessageLite.h) arg0;
                other = (h0) arg1;
                // The message field is handed to visitor.a as the two references, while the int
                // uses flags that test for non-zero.
                this.k = visitor.a(this.k, other.k);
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
                            // Tag 10 = 1*8+2 is field 1, length-delimited, and holds the embedded
                            // i0; tag 16 = 2*8+0 is field 2 as a varint.
                            if (tag == 10) {
                                // If k already has a value, the parsed i0 goes to a builder made
                                // from the old one, and the builder's result becomes k, so a
                                // second field-1 entry is merged instead of dropped. i0.t()
                                // supplies the parser for the embedded message.
                                GeneratedMessageLite.b builder = this.k != null ? (i0.b) this.k.toBuilder() : null;
                                this.k = input.e(i0.t(), extensionRegistry);
                                if (builder != null) {
                                    builder.g(this.k);
                                    this.k = (i0) builder.e();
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
                        // Parsing failures leave g as unchecked RuntimeExceptions that wrap an
                        // InvalidProtocolBufferException.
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
                if (n == null) {
                    synchronized (h0.class) {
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
        // k is known to be non-null here, so s() simply returns k.
        if (this.k != null) {
            codedOutputStream.x(1, s());
        }
        if (this.l != 0) {
            codedOutputStream.z(2, this.l);
        }
    }

    @Override
    public int getSerializedSize() {
        // Reuses the cached size in j_2 unless it is -1. The tests below mirror b so that the size
        // matches the bytes written.
        int i = this.j_2;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (this.k != null) {
            i = 0 + CodedOutputStream.p(1, s());
        }
        if (this.l != 0) {
            i += CodedOutputStream.s(2, this.l);
        }
        this.j_2 = i;
        return i;
    }

    /**
     * Callers always get an instance, either k or the default i0.m.
     */
    public i0 s() {
        return this.k == null ? i0.m : this.k;
    }
}
