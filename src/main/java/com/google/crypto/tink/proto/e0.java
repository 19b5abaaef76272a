/*
 * Defines a protobuf-lite message holding an int k as field 1 and a ByteString l as field 2,
 * together with its builder, sizing, writing and parsing. The constructor starts l at
 * ByteString.EMPTY so l is not null for the isEmpty calls and EMPTY comparisons that follow.
 * writeTo and getSerializedSize skip k when it is zero and l when it is empty, in the same order.
 * Every other operation goes through dynamicMethod, which is built around the default instance m
 * created at class load.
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

public final class e0 extends GeneratedMessageLite<e0, e0.b> implements com.google.protobuf.m {
    /**
     * Default instance, created and frozen in the static block. Builders start from it, and
     * dynamicMethod returns it for ordinals 0, 2 and 6.
     */
    public static final e0 m;
    /**
     * Parser created on first request, published through the volatile field and guarded by the
     * class lock in case 7.
     */
    public static volatile Parser<e0> n;
    public ByteString l;
    public int k;

    public static final class b extends GeneratedMessageLite.Builder<e0, b> implements com.google.protobuf.m {
        public b() {
            super(e0.m);
        }
    }

    static {
        e0 defaultInstance = new e0();
        m = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public e0() {
        // Starting from EMPTY keeps a new instance's l non-null, so isEmpty in writeTo and
        // getSerializedSize can be called without a null check.
        this.l = ByteString.EMPTY;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        int i = this.k;
        if (i != 0) {
            output.z(1, i);
        }
        // An empty byte string counts as unset and is not written. For example, k = 3 with an
        // empty l writes only field 1.
        if (!this.l.isEmpty()) {
            output.v(2, this.l);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks a size not yet computed. Any other value is returned straight from the cache.
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int i = this.k;
        if (i != 0) {
            size2 = 0 + CodedOutputStream.s(1, i);
        }
        if (!this.l.isEmpty()) {
            // Uses the same emptiness test as writeTo, so the cached total matches the bytes
            // written.
            size2 += CodedOutputStream.m(2, this.l);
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
                e0 other = (e0) arg1;
                this.k = visitor.visitInt(this.k != 0, this.k, other.k != 0, other.k);
                // Here a field counts as present when it is not the ByteString.EMPTY instance, an
                // identity test rather than the isEmpty check used when writing.
                this.l = visitor.visitByteString(this.l != ByteString.EMPTY, this.l,
                        other.l != ByteString.EMPTY, other.l);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 8 is varint field 1 and 18 is length-delimited field 2, under
                        // protobuf's rule of field number times eight plus wire type. Tag 0 ends
                        // the input.
                        int tag = input.k();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.k = input.h();
                        } else if (tag == 18) {
                            // If field 2 appears more than once in the input, each read replaces
                            // the bytes held before, so the last occurrence wins.
                            this.l = input.readBytes();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // I/O failures are turned into InvalidProtocolBufferException, and every
                        // parse error then leaves as a RuntimeException.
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
                return new e0();
            case 5:
                return new b();
            case 6:
                break;
            case 7:
                // Double-checked locking makes sure only one parser is ever stored in n.
                if (n == null) {
                    Class cls = e0.class;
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
