/*
 * Wraps a single nested j0 message at field number 2 and converts it to and from the protobuf lite
 * wire format. There is no field 1, so input carrying field 1 goes to the default branch and is
 * skipped. A null k is treated as absent for writing, sizing and merging, while s() supplies j0.n
 * instead of null to readers. l is the shared default instance and m the lazy parser.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

public final class x extends com.google.protobuf.GeneratedMessageLite<x, x.b> implements com.google.protobuf.MessageLiteOrBuilder {
  /**
   * k starts null, so a new instance serializes to zero bytes.
   */
  public x() {
  }

  // Nested message, written as field 2.
  public j0 k;

  public j0 s() {
    return k == null ? j0.n : k;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws CodedOutputStream.OutOfSpaceException {
    if (k != null) {
      output.x(2, s());
    }
  }
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Only field 2 can contribute; with k null the cached size is 0.
    if (k != null) {
      size += com.google.protobuf.CodedOutputStream
        .p(2, s());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final class b extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        x, b> implements com.google.protobuf.MessageLiteOrBuilder {
    public b() {
      super(x.l);
    }
  }
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg1, Object arg2) {
    // The requested operation is selected by its ordinal.
    switch (method.ordinal()) {
      case 4: {
        return new x();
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
        x other = (x) arg2;
        // visitMessage receives both references, including nulls, and its result replaces k.
        k = (j0) visitor.visitMessage(k, other.k);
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
              // Tag 18 decodes as field 2, wire type 2 (2 << 3 | 2). A second occurrence is merged
              // into the first through a builder copy instead of replacing it.
              case 18: {
                j0.b subBuilder = null;
                if (k != null) {
                  subBuilder = (j0.b) k.toBuilder();
                }
                k = input.readMessage(j0.n.i(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(k);
                  k = (j0) subBuilder.e();
                }
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Both kinds of failure reach the caller as RuntimeException; an IOException is first
            // turned into InvalidProtocolBufferException with its message.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()));
          } finally {
          }
        }
      }
      // Entered by fall-through after the parse loop, so parsing returns l.
      case 6: {
        return l;
      }
      case 7: {
        // The lock is taken only while m is still null; later calls read the volatile field
        // directly.
        if (m == null) {
          synchronized (x.class) {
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

  public static final x l;
  static {
    l = new x();
    l.l();
  }

  public static volatile com.google.protobuf.Parser<x> m;
}
