/*
 * Defines a protobuf lite message with three fields: an int k_2 on field 1, an embedded k message
 * in l on field 2 and a ByteString m on field 3. The generated dispatcher g answers the runtime's
 * requests for new instances, builders, merging, stream parsing and the shared parser. b and
 * getSerializedSize write and measure the fields under identical conditions. The static default
 * instance n is the template for the builder and the parser. s substitutes k.l when l is null.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class i extends GeneratedMessageLite<i, i.b> implements com.google.protobuf.m {
    public static final i n;
    public static volatile com.google.protobuf.o<i> o;
    public k l;
    public ByteString m = ByteString.i_3;
    /**
     * Read and written as field 1, a varint; zero counts as unset and is not written.
     */
    public int k_2;

    public static final class b extends GeneratedMessageLite.b<i, i.b> implements com.google.protobuf.m {
        public b() {
            super(i.n);
        }
    }

    static {
        n = new i();
        n.l();
    }

    @Override
    public final Object g(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        GeneratedMessageLite.h visitor;
        i other;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new i();
            case IS_INITIALIZED:
                return n;
            case NEW_BUILDER:
                return new b();
            case VISIT:
                visitor = (GeneratedMessageLite.h) arg0;
                other = (i) arg1;
                // Scalars are merged with flags saying whether each side differs from its default:
                // non-zero for k_2, and for m not the same object as ByteString.i_3.
                this.k_2 = visitor.c(this.k_2 != 0, this.k_2, other.k_2 != 0, other.k_2);
                this.l = visitor.a(this.l, other.l);
                this.m = visitor.h(this.m != ByteString.i_3, this.m, other.m != ByteString.i_3, other.m);
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.e input = (com.google.protobuf.e) arg0;
                com.google.protobuf.g extensionRegistry = (com.google.protobuf.g) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.k();
                        if (tag != 0) {
                            // Wire tags are field number times 8 plus wire type: 8 is field 1
                            // varint, 18 is field 2 length-delimited, 26 is field 3
                            // length-delimited. Any other tag goes to input.n, and a false result
                            // stops the loop.
                            if (tag == 8) {
                                this.k_2 = input.h();
                            } else if (tag == 18) {
                                // An existing l becomes the base of a builder that takes the newly
                                // parsed message, and the builder's result replaces l. Without an
                                // earlier value the parsed message is stored as is. k.l.i() fills
                                // the slot that i0.t() fills in g0.
                                GeneratedMessageLite.b builder = this.l != null ? (k.b) this.l.toBuilder() : null;
                                this.l = input.e(k.l.i(), extensionRegistry);
                                if (builder != null) {
                                    builder.g(this.l);
                                    this.l = (k) builder.e();
                                }
                            } else if (tag == 26) {
                                this.m = input.d();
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
                        // An IOException is turned into an InvalidProtocolBufferException with the
                        // same message before being wrapped, so callers see one kind of cause.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                // Falls through to return the default instance n, not this.
                break;
            case MAKE_IMMUTABLE:
                return null;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Lazy, double-checked creation of the one shared parser, guarded by the class
                // lock and the volatile o.
                if (o == null) {
                    synchronized (i.class) {
                        if (o == null) {
                            o = new GeneratedMessageLite.c<>(n);
                        }
                    }
                }
                return o;
            default:
                throw new UnsupportedOperationException();
        }
        return n;
    }

    @Override
    public void b(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException {
        if (this.k_2 != 0) {
            codedOutputStream.z(1, this.k_2);
        }
        if (this.l != null) {
            codedOutputStream.x(2, s());
        }
        // Empty bytes are skipped, as are a zero k_2 and a null l, so a message holding only
        // defaults writes nothing.
        if (!this.m.isEmpty()) {
            codedOutputStream.v(3, this.m);
        }
    }

    @Override
    public int getSerializedSize() {
        // The first call computes and stores the size in j_2. Later calls return it unless j_2 is
        // -1.
        int i = this.j_2;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (this.k_2 != 0) {
            i = 0 + CodedOutputStream.s(1, this.k_2);
        }
        if (this.l != null) {
            i += CodedOutputStream.p(2, s());
        }
        if (!this.m.isEmpty()) {
            i += CodedOutputStream.m(3, this.m);
        }
        this.j_2 = i;
        return i;
    }

    /**
     * Returns k.l instead of null, so the call in b and in getSerializedSize always has a message
     * to write.
     */
    public k s() {
        return this.l == null ? k.l : this.l;
    }
}
