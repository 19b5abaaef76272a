/*
 * Defines a protobuf lite message with two int fields: k on field 1 and l on field 2. g0 and h0
 * embed it and parse it through the parser returned by t. The generated dispatcher g serves the
 * runtime, while b and getSerializedSize write and measure the fields. s turns the stored number k
 * into a HashType without losing numbers it does not know. The static default instance m is the
 * template for the builder and the parser.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class i0 extends GeneratedMessageLite<i0, i0.b> implements com.google.protobuf.m {
    public static final i0 m;
    public static volatile com.google.protobuf.o<i0> n;
    public int k;
    public int l;

    public static final class b extends GeneratedMessageLite.b<i0, i0.b> implements com.google.protobuf.m {
        public b() {
            super(i0.m);
        }
    }

    static {
        m = new i0();
        m.l();
    }

    @Override
    public final Object g(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        GeneratedMessageLite.h visitor;
        i0 other;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new i0();
            case IS_INITIALIZED:
                return m;
            case NEW_BUILDER:
                return new b();
            case VISIT:
                visitor = (GeneratedMessageLite.h) arg0;
                other = (i0) arg1;
                this.k = visitor.c(this.k != 0, this.k, other.k != 0, other.k);
                // Both ints are merged the same way, each flagged as present when non-zero.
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
                            // Tag 8 = 1*8+0 is field 1 and tag 16 = 2*8+0 is field 2, both
                            // varints. Any other tag goes to input.n, and the loop ends when it
                            // returns false.
                            if (tag == 8) {
                                this.k = input.h();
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
                        // An IOException is re-expressed as an InvalidProtocolBufferException with
                        // its message, then wrapped like the other case.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case MAKE_IMMUTABLE:
                return null;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The volatile n and the class lock make sure the parser is created once, on first
                // request.
                if (n == null) {
                    synchronized (i0.class) {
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

    /**
     * Gives g0 and h0 the parser argument they pass to input.e when reading their embedded i0
     * field; it is obtained from the default instance m.
     */
    public static com.google.protobuf.o<i0> t() {
        return m.i();
    }

    @Override
    public void b(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException {
        if (this.k != 0) {
            // Field 1 is written with w and measured with n, while field 2 uses z with s. Each
            // pair must stay matched with the other method.
            codedOutputStream.w(1, this.k);
        }
        if (this.l != 0) {
            codedOutputStream.z(2, this.l);
        }
    }

    @Override
    public int getSerializedSize() {
        // A j_2 of -1 means not yet computed; once computed, the stored size is returned on every
        // later call.
        int i = this.j_2;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (this.k != 0) {
            i = 0 + CodedOutputStream.n(1, this.k);
        }
        if (this.l != 0) {
            i += CodedOutputStream.s(2, this.l);
        }
        this.j_2 = i;
        return i;
    }

    /**
     * If HashType.b finds no constant for k and returns null, UNRECOGNIZED is returned in its
     * place. The raw number stays in k and is written back unchanged by b.
     */
    public HashType s() {
        HashType type = HashType.b(this.k);
        return type == null ? HashType.UNRECOGNIZED : type;
    }
}
