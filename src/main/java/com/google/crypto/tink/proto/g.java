/*
 * Defines a protobuf-lite message with a nested h message k as field 1 and an int l as field 2,
 * plus its builder, sizing, writing and parsing. writeTo and getSerializedSize test k for null and
 * l for zero in the same order. s() supplies h's default instance when k is unset. Parsing
 * combines a repeated field 1 with the nested value read earlier, using that value's builder.
 * dynamicMethod routes the other operations through the default instance m, built at class load.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class g extends GeneratedMessageLite<g, g.b> implements com.google.protobuf.m {
    /**
     * Default instance. Every builder starts from it, and dynamicMethod returns it for ordinals 0,
     * 2 and 6.
     */
    public static final g m;
    /**
     * Parser created on first request. It is volatile so that the double-checked locking in case 7
     * publishes it safely.
     */
    public static volatile Parser<g> n;
    public com.google.crypto.tink.proto.h k;
    public int l;

    public static final class b extends GeneratedMessageLite.Builder<g, b> implements com.google.protobuf.m {
        public b() {
            super(g.m);
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        if (this.k != null) {
            // k is non-null here, so s() yields k itself rather than h's default.
            output.x(1, s());
        }
        int i = this.l;
        if (i != 0) {
            output.z(2, i);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not computed yet. Otherwise the cached value is returned.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.k != null) {
            // Only non-default fields count. For example, k unset and l = 7 leave only the field-2
            // term, while k unset and l = 0 give 0.
            size2 = 0 + CodedOutputStream.p(1, s());
        }
        int i = this.l;
        if (i != 0) {
            size2 += CodedOutputStream.s(2, i);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    // Returns the nested message, or its default instance when unset.
    public com.google.crypto.tink.proto.h s() {
        com.google.crypto.tink.proto.h nested = this.k;
        return nested == null ? com.google.crypto.tink.proto.h.l : nested;
    }

    static {
        // Runs at class load, before any builder can be made, since b's constructor reads m.
        g defaultInstance = new g();
        m = defaultInstance;
        defaultInstance.makeImmutable();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // By ordinal: 0 and 6 return the default instance, 1 merges through a visitor, 2 parses
        // into this object and 3 returns null. 4 and 5 create a new message or builder, 7 returns
        // the parser, and anything else throws.
        switch (method.ordinal()) {
            case 0:
                return m;
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                g other = (g) arg1;
                this.k = (com.google.crypto.tink.proto.h) visitor.visitMessage(this.k, other.k);
                // l is visited with a flag telling whether it is non-zero, so zero counts as
                // unset.
                this.l = visitor.visitInt(this.l != 0, this.l, other.l != 0, other.l);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 10 is length-delimited field 1 and 16 is varint field 2, under
                        // protobuf's rule of field number times eight plus wire type. Tag 0 ends
                        // the input.
                        int tag = input.k();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Merge into the already present nested message, if any.
                            com.google.crypto.tink.proto.h.b subBuilder;
                            // The builder is taken before readMessage replaces this.k. Otherwise a
                            // repeated field 1 would overwrite the earlier nested data.
                            if (this.k != null) {
                                subBuilder = (com.google.crypto.tink.proto.h.b) this.k.toBuilder();
                            } else {
                                subBuilder = null;
                            }
                            // The nested parser comes from h's default instance, so parsing does
                            // not depend on k being set.
                            this.k = (com.google.crypto.tink.proto.h) input.readMessage(
                                    com.google.crypto.tink.proto.h.l.i(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.g(this.k);
                                this.k = (com.google.crypto.tink.proto.h) subBuilder.e();
                            }
                        } else if (tag == 16) {
                            // A repeated field 2 replaces the earlier value, so the last
                            // occurrence wins.
                            this.l = input.h();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked. Other I/O failures are first
                        // wrapped in InvalidProtocolBufferException carrying their message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new g();
            case 5:
                return new b();
            case 6:
                break;
            case 7:
                // The lock on the class object ensures concurrent first callers share one parser
                // instance.
                if (n == null) {
                    Class cls = g.class;
                    synchronized (cls) {
                        if (n == null) {
                            n = new GeneratedMessageLite.DefaultInstanceBasedParser<>(m);
                        }
                    }
                }
                return n;
            default:
                throw new UnsupportedOperationException();
        }
        return m;
    }
}
