/*
 * Defines a protobuf-lite message with a ByteString k as field 2 and a nested m0 message l as
 * field 3. It handles no field 1, so such data in the input falls to skipField when parsing.
 * writeTo and getSerializedSize leave out an empty k and a null l in the same order, keeping the
 * cached size in step with the bytes written. l is written and sized straight from the field, with
 * null meaning unset. Merging, parsing and parser access go through dynamicMethod, built around
 * the default instance m.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class f0 extends GeneratedMessageLite<f0, f0.b> implements com.google.protobuf.m {
    /**
     * Default instance, frozen in the static block. Builders start from it, and dynamicMethod
     * returns it for ordinals 0, 2 and 6.
     */
    public static final f0 m;
    /**
     * Parser created on first request, guarded by the class lock and published through this
     * volatile field.
     */
    public static volatile Parser<f0> n;
    public m0 l;
    public ByteString k;

    public static final class b extends GeneratedMessageLite.Builder<f0, b> implements com.google.protobuf.m {
        public b() {
            super(f0.m);
        }
    }

    static {
        f0 defaultInstance = new f0();
        m = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public f0() {
        // Starting k at EMPTY keeps it non-null for the isEmpty checks in writeTo and
        // getSerializedSize.
        this.k = ByteString.EMPTY;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // Field 2 is the first field written, because this message handles no field 1.
        if (!this.k.isEmpty()) {
            output.v(2, this.k);
        }
        // l is read once into a local, so the null check and the write use the same reference.
        m0 info = this.l;
        if (info != null) {
            output.x(3, info);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means the size is not cached yet. Any other value is returned unchanged.
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.k.isEmpty()) {
            // For example, a 16-byte k with a null l gives only the field-2 term, and an empty k
            // with a null l gives 0.
            size2 = 0 + CodedOutputStream.m(2, this.k);
        }
        m0 info = this.l;
        if (info != null) {
            size2 += CodedOutputStream.p(3, info);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return m;
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                f0 other = (f0) arg1;
                // k counts as present when it is not the ByteString.EMPTY instance, an identity
                // test rather than isEmpty.
                this.k = visitor.visitByteString(this.k != ByteString.EMPTY, this.k,
                        other.k != ByteString.EMPTY, other.k);
                // A null l is passed to the visitor as an unset message.
                this.l = (m0) visitor.visitMessage(this.l, other.l);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 18 is length-delimited field 2 and 26 is length-delimited field 3,
                        // under protobuf's rule of field number times eight plus wire type. Tag 0
                        // ends the input.
                        int tag = input.k();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 18) {
                            // A repeated field 2 replaces the earlier bytes, so the last
                            // occurrence wins.
                            this.k = input.readBytes();
                        } else if (tag == 26) {
                            // Merge into the already present nested message, if any.
                            m0.b subBuilder;
                            if (this.l != null) {
                                // Taken before readMessage reassigns this.l, so that earlier
                                // field-3 data can be combined with the new message rather than
                                // lost.
                                subBuilder = (m0.b) this.l.toBuilder();
                            } else {
                                subBuilder = null;
                            }
                            // The nested parser comes from m0's default instance, so it works even
                            // while l is still null.
                            this.l = (m0) input.readMessage(m0.n.i(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.g(this.l);
                                this.l = (m0) subBuilder.e();
                            }
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // I/O failures become InvalidProtocolBufferException, and all parse errors
                        // leave wrapped in RuntimeException.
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
                return new f0();
            case 5:
                return new b();
            case 6:
                break;
            case 7:
                // Double-checked locking creates the parser once, even under concurrent first
                // calls.
                if (n == null) {
                    Class cls = f0.class;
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
