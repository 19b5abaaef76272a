/*
 * Wraps a single nested z message at field number 1 and converts it to and from the protobuf lite
 * wire format. A null k counts as absent in writeTo, getSerializedSize and merging, and s() hands
 * readers z.n in its place. Because the builder's constructor is private, new builders come from
 * dynamicMethod's case 5, all starting from the default instance l. m is the lazily created
 * parser.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

public final class y extends com.google.protobuf.GeneratedMessageLite<y, y.b> implements com.google.protobuf.MessageLiteOrBuilder {
  public y() {
  }

  // Nested message, written as field 1.
  public z k;

  public z s() {
    return k == null ? z.n : k;
  }

  /**
   * Unlike the sibling messages, this declares java.io.IOException, so callers must handle the
   * broader checked type.
   */
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (k != null) {
      output.x(1, s());
    }
  }
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Only a set k adds to the size; with k null the cached result is 0.
    if (k != null) {
      size += com.google.protobuf.CodedOutputStream
        .p(1, s());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final class b extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        y, b> implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Private, so only code inside y creates builders, such as case 5 below.
     */
    private b() {
      super(y.l);
    }
  }
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg1, Object arg2) {
    // The requested operation is selected by its ordinal.
    switch (method.ordinal()) {
      case 4: {
        return new y();
      }
      case 0: {
        return l;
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
        y other = (y) arg2;
        k = (z) visitor.visitMessage(k, other.k);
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
            int tag = input.k();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). If k is already set, the newly
              // read z is merged into a builder copy of k, so fields from both occurrences
              // combine.
              case 10: {
                z.b subBuilder = null;
                if (k != null) {
                  subBuilder = (z.b) k.toBuilder();
                }
                k = input.readMessage(z.n.i(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(k);
                  k = (z) subBuilder.e();
                }
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Failures escape as RuntimeException wrapping an InvalidProtocolBufferException.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()));
          } finally {
          }
        }
      }
      // The parse case falls through here when its loop ends, so parsing returns l.
      case 6: {
        return l;
      }
      case 7: {
        if (m == null) {
          synchronized (y.class) {
            if (m == null) {
              m =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(l);
            }
          }
        }
        return m;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final y l;
  static {
    // Created once when the class loads; the builder constructor and cases 0 and 6 rely on it
    // being set.
    l = new y();
    l.l();
  }

  public static volatile com.google.protobuf.Parser<y> m;
}
