/*
 * Holds a two-field protobuf message: an n message in field 1 and an int in field 2. writeTo and
 * getSerializedSize both skip a null message and a zero int, and the size is cached once computed.
 * When the stream repeats field 1, the new value is merged into the existing one rather than
 * replacing it.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Message with an {@code n} message in field 1 and a uint32 value in field 2.
 */
public final class m extends
    com.google.protobuf.GeneratedMessageLite<
        m, com.google.crypto.tink.proto.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Fields start unset: k is null and l is zero.
   */
  public m() {
  }
  /**
   * @return The field 1 message, or the {@code n} default instance when unset.
   */
  public n s() {
    // Falls back to n's DEFAULT_INSTANCE so that readers never get null. writeTo calls this only
    // after its own null check on k.
    return k == null ? n.DEFAULT_INSTANCE : k;
  }
  /**
   * Null means unset. An unset value is neither written nor counted in the size.
   */
  public n k;

  /**
   * Zero means unset and is left off the wire.
   */
  public int l;

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws CodedOutputStream.OutOfSpaceException {
    // OutOfSpaceException is caught first and rethrown as it is. Because it is itself an
    // IOException, it would otherwise reach the second catch and be wrapped in a RuntimeException.
    try {
    if (k != null) {
      output.writeMessage(1, s());
    }
    if (l != 0) {
      output.z(2, l);
    }
    } catch (CodedOutputStream.OutOfSpaceException e) {
      throw e;
    } catch (java.io.IOException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. A stored value is returned without recomputing.
    int size = j_2;
    if (size != -1) return size;

    size = 0;
    if (k != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, s());
    }
    if (l != 0) {
      size += com.google.protobuf.CodedOutputStream
        .s(2, l);
    }
    j_2 = size;
    return size;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        m, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor =
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        m other = (m) arg1;
        // The nested message is passed to visitMessage. The int counts as present only when
        // non-zero.
        k = visitor.visitMessage(k, other.k);
        l = visitor.visitInt(
            l != 0, l,
            other.l != 0, other.l);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.k();
            // Tag 10 is field 1 length-delimited and 16 is field 2 as a varint. 0 ends the loop.
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // An already present message is merged with the one read from the stream.
                com.google.crypto.tink.proto.Builder subBuilder = null;
                // The builder is taken from the old value before k is overwritten, so the two
                // records can be combined. With no earlier value, the message just read is kept
                // directly.
                if (k != null) {
                  subBuilder = (com.google.crypto.tink.proto.Builder) k.toBuilder();
                }
                k = input.readMessage(
                    n.DEFAULT_INSTANCE.i(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.g(k);
                  k = (n) subBuilder.e();
                }

                break;
              }
              case 16: {

                l = input.h();
                break;
              }
              default: {
                // Unknown tags are skipped. A false result from skipField ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Errors leave as RuntimeExceptions. Plain I/O errors are rewrapped as
            // InvalidProtocolBufferException first.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        if (PARSER == null) {
          // Double-checked locking on the volatile PARSER, so at most one parser is stored.
          synchronized (m.class) {
            if (PARSER == null) {
              PARSER =
                new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                    DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      case MAKE_IMMUTABLE: {
        // There is no list field, so there is nothing to freeze.
        return null;
      }
      case NEW_MUTABLE_INSTANCE: {
        return new m();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Shared empty instance, used as the prototype by the Builder and the parser.
   */
  public static final m DEFAULT_INSTANCE;
  static {
    m defaultInstance = new m();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.l();
  }

  public static volatile com.google.protobuf.Parser<m> PARSER;

}
