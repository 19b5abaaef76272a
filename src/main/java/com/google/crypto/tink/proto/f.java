/*
 * Defines a protobuf-lite message with three fields: an int k (field 1), a nested h message l
 * (field 2) and a ByteString m (field 3). It also holds the builder and the code that sizes,
 * writes and parses the message. writeTo and getSerializedSize check the fields in the same order
 * and leave out zero, null and empty values, so the cached size matches the output. When parsing,
 * a repeated field 2 is combined with the nested value read earlier through that value's builder.
 * All other operations go through dynamicMethod, built around the default instance n created at
 * class load.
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

public final class f extends GeneratedMessageLite<f, f.b> implements com.google.protobuf.m {
    /**
     * Default instance, frozen in the static block. dynamicMethod returns it for ordinals 0, 2 and
     * 6, and each builder starts from it.
     */
    public static final f n;
    /**
     * Parser created on first request. It is volatile so the double-checked locking in case 7
     * publishes it safely.
     */
    public static volatile Parser<f> o;
    public com.google.crypto.tink.proto.h l;
    public ByteString m;
    public int k;

    public static final class b extends GeneratedMessageLite.Builder<f, b> implements com.google.protobuf.m {
        public b() {
            super(f.n);
        }
    }

    static {
        f defaultInstance = new f();
        n = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public f() {
        // m starts as EMPTY rather than null, which the isEmpty checks when writing and sizing
        // depend on.
        this.m = ByteString.EMPTY;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        int i = this.k;
        if (i != 0) {
            output.z(1, i);
        }
        if (this.l != null) {
            // l is non-null here, so s() returns l itself rather than h's default.
            output.x(2, s());
        }
        if (!this.m.isEmpty()) {
            output.v(3, this.m);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means not yet computed. Otherwise the earlier result is reused.
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int i = this.k;
        if (i != 0) {
            // Only non-default fields count. For example, k = 0, l set and a 4-byte m add terms
            // for fields 2 and 3 only.
            size2 = 0 + CodedOutputStream.s(1, i);
        }
        if (this.l != null) {
            size2 += CodedOutputStream.p(2, s());
        }
        if (!this.m.isEmpty()) {
            size2 += CodedOutputStream.m(3, this.m);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    // Returns the nested message, or its default instance when unset.
    public com.google.crypto.tink.proto.h s() {
        com.google.crypto.tink.proto.h nested = this.l;
        // Never returns null, so callers can read an unset l as h's default instance.
        return nested == null ? com.google.crypto.tink.proto.h.l : nested;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // By ordinal: 0 and 6 give the default instance, 1 visits fields for a merge, 2 parses a
        // stream into this object and 3 returns null. 4 and 5 create a new message or builder, 7
        // returns the parser, and other ordinals throw.
        switch (method.ordinal()) {
            case 0:
                return n;
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                f other = (f) arg1;
                this.k = visitor.visitInt(this.k != 0, this.k, other.k != 0, other.k);
                // A null nested message is passed to the visitor as unset.
                this.l = (com.google.crypto.tink.proto.h) visitor.visitMessage(this.l, other.l);
                // Presence of m is judged by identity with ByteString.EMPTY, not by isEmpty.
                this.m = visitor.visitByteString(this.m != ByteString.EMPTY, this.m,
                        other.m != ByteString.EMPTY, other.m);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags follow protobuf's rule of field number times eight plus wire type.
                        // 8 is varint field 1, 18 and 26 are length-delimited fields 2 and 3, and
                        // 0 ends the input.
                        int tag = input.k();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.k = input.h();
                        } else if (tag == 18) {
                            // Merge into the already present nested message, if any.
                            com.google.crypto.tink.proto.h.b subBuilder;
                            // The old value's builder must be taken before readMessage overwrites
                            // this.l. Otherwise the earlier field-2 data would be dropped.
                            if (this.l != null) {
                                subBuilder = (com.google.crypto.tink.proto.h.b) this.l.toBuilder();
                            } else {
                                subBuilder = null;
                            }
                            this.l = (com.google.crypto.tink.proto.h) input.readMessage(
                                    com.google.crypto.tink.proto.h.l.i(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.g(this.l);
                                this.l = (com.google.crypto.tink.proto.h) subBuilder.e();
                            }
                        } else if (tag == 26) {
                            // A repeated field 3 replaces the earlier bytes, so the last
                            // occurrence wins.
                            this.m = input.readBytes();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked. Other I/O failures are first
                        // wrapped in InvalidProtocolBufferException.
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
                return new f();
            case 5:
                return new b();
            case 6:
                break;
            case 7:
                // The lock on the class object keeps concurrent first callers from building two
                // parsers.
                if (o == null) {
                    Class cls = f.class;
                    synchronized (cls) {
                        if (o == null) {
                            o = new GeneratedMessageLite.DefaultInstanceBasedParser<>(n);
                        }
                    }
                }
                return o;
            default:
                throw new UnsupportedOperationException();
        }
        return n;
    }
}
