/*
 * Defines a protobuf lite message with three fields: an int k on field 1, an embedded i0 in l on
 * field 2 and a ByteString m on field 3. The runtime drives the message through g, which creates
 * instances and builders, merges two messages, parses a stream and hands out one shared parser. b
 * writes the three fields and getSerializedSize measures them under the same conditions. The
 * static default instance n is the template for the builder and the parser, and it is what s
 * returns when l is null.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class g0 extends GeneratedMessageLite<g0, g0.b> implements com.google.protobuf.m {
    public static final g0 n;
    /**
     * Created lazily in GET_PARSER and then reused; volatile so the double-checked lock publishes
     * a fully built parser to other threads.
     */
    public static volatile com.google.protobuf.o<g0> o;
    public i0 l;
    public ByteString m = ByteString.i_3;
    public int k;

    public static final class b extends GeneratedMessageLite.b<g0, g0.b> implements com.google.protobuf.m {
        public b() {
            super(g0.n);
        }
    }

    static {
        n = new g0();
        n.l();
    }

    @Override
    public final Object g(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        GeneratedMessageLite.h visitor;
        g0 other;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new g0();
            case IS_INITIALIZED:
                return n;
            case NEW_BUILDER:
                return new b();
            case VISIT:
                visitor = (GeneratedMessageLite.h) arg0;
                other = (g0) arg1;
                this.k = visitor.c(this.k != 0, this.k, other.k != 0, other.k);
                this.l = visitor.a(this.l, other.l);
                // Presence of m is judged by reference against its initial value ByteString.i_3,
                // not by isEmpty() as in b.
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
                            // Tags follow the protobuf wire format, field number times 8 plus wire
                            // type: 8 = 1*8+0 is field 1 as a varint, 18 = 2*8+2 is field 2
                            // length-delimited, 26 = 3*8+2 is field 3 length-delimited.
                            if (tag == 8) {
                                this.k = input.h();
                            } else if (tag == 18) {
                                // When l already holds a value, the newly parsed i0 goes to a
                                // builder made from the old one, and the builder's result replaces
                                // l, following the protobuf rule that a repeated singular message
                                // field is merged. With no earlier value, the parsed message is
                                // stored directly.
                                GeneratedMessageLite.b builder = this.l != null ? (i0.b) this.l.toBuilder() : null;
                                this.l = input.e(i0.t(), extensionRegistry);
                                if (builder != null) {
                                    builder.g(this.l);
                                    this.l = (i0) builder.e();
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
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case MAKE_IMMUTABLE:
                return null;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (o == null) {
                    synchronized (g0.class) {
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
        if (this.k != 0) {
            codedOutputStream.z(1, this.k);
        }
        if (this.l != null) {
            codedOutputStream.x(2, s());
        }
        if (!this.m.isEmpty()) {
            codedOutputStream.v(3, this.m);
        }
    }

    @Override
    public int getSerializedSize() {
        // j_2 caches the size and -1 means not yet computed; any other value is returned without
        // looking at the fields again.
        int i = this.j_2;
        if (i != -1) {
            return i;
        }
        i = 0;
        // These tests must match those in b exactly, or the reported size would differ from the
        // bytes written.
        if (this.k != 0) {
            i = 0 + CodedOutputStream.s(1, this.k);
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
     * Never returns null, so callers and b can use the result without a check.
     */
    public i0 s() {
        return this.l == null ? i0.m : this.l;
    }
}
