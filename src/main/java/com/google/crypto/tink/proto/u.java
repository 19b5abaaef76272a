/*
 * Carries three enum settings as raw int numbers and moves them to and from the protobuf lite wire
 * format. writeTo and getSerializedSize walk the fields in the same order, and both skip zeros, so
 * the computed size matches the bytes written. dynamicMethod is the runtime's single hook for
 * creating, merging and parsing. Parsing stores numbers unchecked, and the typed accessors map
 * unknown numbers to UNRECOGNIZED. The default instance n seeds every builder and the lazily built
 * parser o.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

public final class u extends com.google.protobuf.GeneratedMessageLite<u, u.b> implements com.google.protobuf.MessageLiteOrBuilder {
  /**
   * A fresh instance has all fields at zero, so it serializes to zero bytes.
   */
  public u() {
    k = 0;
    l = 0;
    m = 0;
  }

  // Raw HashType number, written as field 1.
  public int k;

  public HashType u() {
    HashType result = HashType.b(k);
    return result == null ? HashType.UNRECOGNIZED : result;
  }

  // Raw EllipticCurveType number, written as field 2.
  public int l;

  public EllipticCurveType s() {
    EllipticCurveType result = EllipticCurveType.b(l);
    return result == null ? EllipticCurveType.UNRECOGNIZED : result;
  }

  // Raw EcdsaSignatureEncoding number, written as field 3.
  public int m;

  /**
   * Maps by an explicit switch: 0, 1 and 2 pick their constants, and any other number, say 7,
   * comes back as UNRECOGNIZED rather than null.
   */
  public EcdsaSignatureEncoding t() {
    EcdsaSignatureEncoding result;
    switch (m) {
      case 0:
        result = EcdsaSignatureEncoding.UNKNOWN_ENCODING;
        break;
      case 1:
        result = EcdsaSignatureEncoding.IEEE_P1363;
        break;
      case 2:
        result = EcdsaSignatureEncoding.DER;
        break;
      default:
        result = null;
        break;
    }
    return result == null ? EcdsaSignatureEncoding.UNRECOGNIZED : result;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws CodedOutputStream.OutOfSpaceException {
    if (k != 0) {
      output.w(1, k);
    }
    if (l != 0) {
      output.w(2, l);
    }
    if (m != 0) {
      output.w(3, m);
    }
  }
  @Override
  public int getSerializedSize() {
    // -1 means not yet computed; a cached size is returned as is on later calls, even after a
    // field changes.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (k != 0) {
      size += com.google.protobuf.CodedOutputStream
        .n(1, k);
    }
    if (l != 0) {
      size += com.google.protobuf.CodedOutputStream
        .n(2, l);
    }
    if (m != 0) {
      size += com.google.protobuf.CodedOutputStream
        .n(3, m);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final class b extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        u, b> implements com.google.protobuf.MessageLiteOrBuilder {
    public b() {
      super(u.n);
    }
  }
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg1, Object arg2) {
    // The requested operation is selected by its ordinal.
    switch (method.ordinal()) {
      case 4: {
        return new u();
      }
      case 0: {
        return n;
      }
      case 5: {
        return new b();
      }
      case 3: {
        return null;
      }
      case 1: {
        // Merge the other message's set fields into this one.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
        u other = (u) arg2;
        // Zero is passed as not present, so a zero in other never overwrites a nonzero value here.
        k = visitor.visitInt(k != 0, k,
            other.k != 0, other.k);
        l = visitor.visitInt(l != 0, l,
            other.l != 0, other.l);
        m = visitor.visitInt(m != 0, m,
            other.m != 0, other.m);
        return this;
      }
      case 2: {
        // Read fields from the stream until the end tag or an unskippable tag.
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg1;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg2;
        boolean done = false;
        while (!done) {
          try {
            // A tag is field number << 3 | wire type, so 8, 16 and 24 are fields 1 to 3 as
            // varints, e.g. 24 = 3 << 3 | 0; tag 0 ends the input.
            int tag = input.k();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and dropped; a false return stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {
                int rawValue = input.h();
                // Stored without checking against the enum, so an unknown number is kept, written
                // back out, and read as UNRECOGNIZED through u().
                k = rawValue;
                break;
              }
              case 16: {
                int rawValue = input.h();
                l = rawValue;
                break;
              }
              case 24: {
                int rawValue = input.h();
                m = rawValue;
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse failures leave dynamicMethod as unchecked exceptions; a plain I/O error is
            // first rewrapped as InvalidProtocolBufferException, keeping only its message.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()));
          } finally {
          }
        }
      }
      // A finished parse falls through the loop into this case and returns the default instance,
      // not the parsed message.
      case 6: {
        return n;
      }
      case 7: {
        // Double-checked locking on the volatile o makes racing threads share one parser.
        if (o == null) {
          synchronized (u.class) {
            if (o == null) {
              o =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(n);
            }
          }
        }
        return o;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final u n;
  static {
    n = new u();
    n.l();
  }

  public static volatile com.google.protobuf.Parser<u> o;
}
