/*
 * Defines a protobuf-lite message with three int fields and one nested message. k, l and m are
 * fields 1 to 3, and n is an i0 message at field 4. The class also holds its builder and the code
 * that sizes, writes and parses it. writeTo and getSerializedSize visit the fields in the same
 * order and skip the same default values, so the size they report matches the bytes written.
 * Merging, parsing, creating instances and getting the parser all go through dynamicMethod. The
 * default instance o, built at class load, seeds every builder, backs s() and feeds the parser.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class e extends GeneratedMessageLite<e, e.b> implements com.google.protobuf.m {
    /**
     * Shared default instance, frozen in the static block. dynamicMethod returns it for ordinals
     * 0, 2 and 6.
     */
    public static final e o;
    /**
     * Parser created on first request. It is volatile so that the double-checked locking in case 7
     * hands other threads a fully built object.
     */
    public static volatile Parser<e> p;
    public int m;
    public int l;
    public i0 n;
    public int k;

    public static final class b extends GeneratedMessageLite.Builder<e, b> implements com.google.protobuf.m {
        public b() {
            super(e.o);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means the size has not been computed yet. Any other value is the cached result of an
        // earlier call.
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int i = this.k;
        if (i != 0) {
            // Each field adds to the total only when it is non-zero or non-null, mirroring
            // writeTo. For example, k = 0, l = 5, m = 0 and n unset leave only the field-2 term.
            size2 = 0 + CodedOutputStream.s(1, i);
        }
        i = this.l;
        if (i != 0) {
            size2 += CodedOutputStream.s(2, i);
        }
        i = this.m;
        if (i != 0) {
            // Field 3 is sized with n rather than the s used for fields 1 and 2, matching the w
            // call that writeTo uses for it.
            size2 += CodedOutputStream.n(3, i);
        }
        if (this.n != null) {
            // n is non-null here, so s() returns n itself and the default instance is never sized.
            size2 += CodedOutputStream.p(4, s());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    static {
        e defaultInstance = new e();
        o = defaultInstance;
        // Marked immutable once stored, since builders and s() all hand out this same object.
        defaultInstance.makeImmutable();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // The field order and skip conditions here must match getSerializedSize, or the cached
        // size would disagree with the bytes actually written.
        int i = this.k;
        if (i != 0) {
            output.z(1, i);
        }
        i = this.l;
        if (i != 0) {
            output.z(2, i);
        }
        i = this.m;
        if (i != 0) {
            output.w(3, i);
        }
        if (this.n != null) {
            output.x(4, s());
        }
    }

    // Returns the nested message, or its default instance when unset.
    public i0 s() {
        i0 nested = this.n;
        return nested == null ? i0.m : nested;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches on the MethodToInvoke ordinal. 0 and 6 yield the default instance, 1 merges
        // through a visitor and 2 parses a stream into this object. 3 returns null, 4 and 5 create
        // a new message or builder, 7 returns the shared parser, and any other ordinal throws.
        switch (method.ordinal()) {
            case 0:
                return o;
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                e other = (e) arg1;
                // Each int is visited with a flag telling whether it is non-zero, so zero counts
                // as unset on both sides.
                this.k = visitor.visitInt(this.k != 0, this.k, other.k != 0, other.k);
                this.l = visitor.visitInt(this.l != 0, this.l, other.l != 0, other.l);
                this.m = visitor.visitInt(this.m != 0, this.m, other.m != 0, other.m);
                // The nested message is passed as is, with null meaning unset.
                this.n = (i0) visitor.visitMessage(this.n, other.n);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags follow protobuf's rule of field number times eight plus wire type.
                        // 8, 16 and 24 are varint fields 1 to 3, 34 is length-delimited field 4,
                        // and 0 ends the input.
                        int tag = input.k();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.k = input.h();
                        } else if (tag == 16) {
                            this.l = input.h();
                        } else if (tag == 24) {
                            this.m = input.h();
                        } else if (tag == 34) {
                            // Merge into the already present nested message, if any.
                            i0.b subBuilder;
                            // The builder must be taken before readMessage replaces this.n.
                            // Otherwise a second occurrence of field 4 would simply overwrite the
                            // first.
                            if (this.n != null) {
                                subBuilder = (i0.b) this.n.toBuilder();
                            } else {
                                subBuilder = null;
                            }
                            this.n = (i0) input.readMessage(i0.t(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.g(this.n);
                                this.n = (i0) subBuilder.e();
                            }
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors escape as unchecked exceptions. Plain I/O failures are
                        // first wrapped in InvalidProtocolBufferException, keeping their message.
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
                return new e();
            case 5:
                return new b();
            case 6:
                break;
            case 7:
                // Double-checked locking on the class object builds the parser once, even when
                // several threads ask for it at the same time.
                if (p == null) {
                    Class cls = e.class;
                    synchronized (cls) {
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(o);
                        }
                    }
                }
                return p;
            default:
                throw new UnsupportedOperationException();
        }
        return o;
    }
}
