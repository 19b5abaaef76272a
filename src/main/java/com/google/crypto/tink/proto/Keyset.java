/*
 * Holds a keyset as a primary key id plus a list of Key entries, and converts it to and from
 * protobuf wire bytes. writeTo emits only the fields that differ from their defaults.
 * getSerializedSize uses the same conditions as writeTo and caches its total. Reading starts at
 * parseFrom, which passes DEFAULT_INSTANCE as the prototype, and the stream branch of
 * dynamicMethod then fills the new message field by field. Key follows the same pattern for one
 * entry: its key data, status, id and output prefix type. A keyset whose fields are all default
 * (zero id, empty list) serializes to zero bytes.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Stores {@code KeyData} elements, each wrapped in a {@link Key}, along with the id of the
 * primary key.
 */
public final class Keyset extends GeneratedMessageLite<Keyset, Keyset.Builder>
    implements com.google.protobuf.MessageLiteOrBuilder {
  /**
   * The keys list starts as a shared empty list from ProtobufArrayList, not one owned by this
   * instance. For that reason the field-2 parse branch swaps in its own copy before it adds
   * anything.
   */
  public Keyset() {
     this.keys =
            (com.google.protobuf.Internal.ProtobufList<Key>) (com.google.protobuf.Internal.ProtobufList)
                com.google.protobuf.ProtobufArrayList.j;
  }
  /**
   * Only VISIT touches this: a merge ORs the other message's bits into it. No other shown code
   * reads or sets it.
   */
  public int bitField0;
  /**
   * Id of the primary key. Zero is treated as unset, so it is neither written nor counted in the
   * size.
   */
  public int primaryKeyId;

  /**
   * Entries in wire order. Each parsed field-2 record appends one, so repeated records add up
   * rather than replace each other.
   */
  public com.google.protobuf.Internal.ProtobufList<Key> keys;

  /**
   * Parses a complete serialized keyset. DEFAULT_INSTANCE is the prototype GeneratedMessageLite
   * uses to create and fill the new message.
   */
  public static Keyset parseFrom(
      byte[] data) {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws CodedOutputStream.OutOfSpaceException {
    // Zero is skipped here and in getSerializedSize alike. For instance, primaryKeyId 0 with an
    // empty list writes nothing at all.
    if (primaryKeyId != 0) {
      output.z(1, primaryKeyId);
    }
    // Each key becomes its own length-delimited field-2 record, in list order, so parsing rebuilds
    // the same order.
    for (int i = 0; i < keys.size(); i++) {
      output.writeMessage(2, keys.get(i));
    }
  }

  @Override
  public int getSerializedSize() {
    // A cached value of -1 means the size has not been computed yet; any other value is returned
    // at once. Changing a field after the first call would therefore leave a stale size here.
    int size = j_2;
    if (size != -1) return size;

    size = 0;
    // These conditions must match writeTo exactly, or the computed size and the bytes actually
    // written would differ.
    if (primaryKeyId != 0) {
      size += com.google.protobuf.CodedOutputStream
        .s(1, primaryKeyId);
    }
    for (int i = 0; i < keys.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, keys.get(i));
    }
    j_2 = size;
    return size;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Keyset, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public Builder() {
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
        Keyset other = (Keyset) arg1;
        // On each side a non-zero id counts as present, and the visitor decides which value wins.
        // The list is passed to visitList in the same way.
        primaryKeyId = visitor.visitInt(
            primaryKeyId != 0, primaryKeyId,
            other.primaryKeyId != 0, other.primaryKeyId);
        keys = visitor.visitList(keys, other.keys);
        // The bit flags are combined only when the visitor is the merge visitor instance compared
        // here. Any other visitor leaves bitField0 unchanged.
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.a) {
           this.bitField0 |= other.bitField0;
        }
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
            // A tag packs the field number and wire type as (field << 3) | type. So 8 is field 1
            // as a varint, 18 is field 2 length-delimited (2 << 3 | 2), and 0 means the input is
            // used up.
            int tag = input.k();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {

                primaryKeyId = input.h();
                break;
              }
              case 18: {
                // Copy the shared list before the first element is added.
                if (!((com.google.protobuf.AbstractProtobufList) keys).c) {
                  // The flag tested above is the one MAKE_IMMUTABLE clears. A frozen or shared
                  // list is therefore swapped for a modifiable copy, and later adds go to that
                  // copy.
                  keys =
                      com.google.protobuf.GeneratedMessageLite.mutableCopy(keys);
                }
                // Each field-2 record is read as a whole Key, with Key's DEFAULT_INSTANCE as
                // prototype, and appended. A keyset holding three keys yields three appends.
                keys.add(
                    input.readMessage(Key.DEFAULT_INSTANCE.i(), extensionRegistry));
                break;
              }
              default: {
                // Unknown tags are skipped, so fields this code does not know about do not stop
                // the parse. When skipField returns false the loop ends, just as for tag 0.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Both exception kinds leave dynamicMethod as unchecked RuntimeExceptions. Plain I/O
            // errors are first rewrapped as InvalidProtocolBufferException with the same message.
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
        // Double-checked locking on the volatile PARSER: the lock is taken only while PARSER is
        // still null, so at most one parser is ever stored.
        if (PARSER == null) {
          synchronized (Keyset.class) {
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
        // Freezes the repeated field.
        ((com.google.protobuf.AbstractProtobufList) keys).c = false;
        return null;
      }
      case NEW_MUTABLE_INSTANCE: {
        return new Keyset();
      }
      // NEW_MUTABLE_INSTANCE and NEW_BUILDER each return a fresh object, and the Builder starts
      // from DEFAULT_INSTANCE.
      case NEW_BUILDER: {
        return new Builder();
      }
    }
    // Any method kind without a case above is rejected.
    throw new UnsupportedOperationException();
  }

  /**
   * Shared empty keyset, used as the prototype by parseFrom, by the parser and by every Builder.
   */
  public static final Keyset DEFAULT_INSTANCE;
  static {
    Keyset defaultInstance = new Keyset();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.l();
  }

  /**
   * Created lazily in GET_PARSER and reused afterwards.
   */
  public static volatile com.google.protobuf.Parser<Keyset> PARSER;


/**
 * {@code Key} contains a {@code KeyData} element along with some metadata.
 */
public static final class Key extends
    com.google.protobuf.GeneratedMessageLite<
        Key, Key.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  /**
   * All fields start at their defaults: null key data, and zero status, id and prefix type.
   */
  public Key() {
  }
  /**
   * @return The keyData, or the {@code KeyData} default instance when unset.
   */
  public KeyData getKeyData() {
    // Never returns null, so writeTo and other callers can use the result directly. Only the null
    // check on the field itself tells set from unset.
    return keyData == null ? KeyData.n : keyData;
  }
  
  public KeyData keyData;

  /**
   * Kept as the raw wire int so that an unknown number survives a parse and re-serialize
   * unchanged. getStatus turns it into the enum.
   */
  public int status;
  /**
   * @return The status, or {@code UNRECOGNIZED} for an unknown wire value.
   */
  public KeyStatusType getStatus() {
    KeyStatusType result;
    // Example: status 2 gives DISABLED, while 7 falls to the default case and is reported as
    // UNRECOGNIZED rather than null.
    switch (status) {
      case 0:
        result = KeyStatusType.UNKNOWN_STATUS;
        break;
      case 1:
        result = KeyStatusType.ENABLED;
        break;
      case 2:
        result = KeyStatusType.DISABLED;
        break;
      case 3:
        result = KeyStatusType.DESTROYED;
        break;
      default:
        result = null;
        break;
    }
    return result == null ? KeyStatusType.UNRECOGNIZED : result;
  }

  /**
   * Key id. Zero is treated as unset and left off the wire.
   */
  public int keyId;

  /**
   * Raw wire value. getOutputPrefixType maps it to the enum and turns a null lookup result into
   * UNRECOGNIZED.
   */
  public int outputPrefixType;
  /**
   * @return The outputPrefixType, or {@code UNRECOGNIZED} for an unknown wire value.
   */
  public OutputPrefixType getOutputPrefixType() {
    OutputPrefixType result = OutputPrefixType.b(outputPrefixType);
    return result == null ? OutputPrefixType.UNRECOGNIZED : result;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws CodedOutputStream.OutOfSpaceException {
    // The test is on the field, not on getKeyData. So a keyData explicitly set to an empty message
    // still produces a field-1 record.
    if (keyData != null) {
      output.writeMessage(1, getKeyData());
    }
    // status and outputPrefixType are written from their raw ints, so an unrecognized value is
    // written back exactly as it was read.
    if (status != 0) {
      output.w(2, status);
    }
    if (keyId != 0) {
      output.z(3, keyId);
    }
    if (outputPrefixType != 0) {
      output.w(4, outputPrefixType);
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. Once stored, the value is returned without looking at the
    // fields again.
    int size = j_2;
    if (size != -1) return size;

    size = 0;
    if (keyData != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getKeyData());
    }
    if (status != 0) {
      size += com.google.protobuf.CodedOutputStream
        .n(2, status);
    }
    if (keyId != 0) {
      size += com.google.protobuf.CodedOutputStream
        .s(3, keyId);
    }
    if (outputPrefixType != 0) {
      size += com.google.protobuf.CodedOutputStream
        .n(4, outputPrefixType);
    }
    j_2 = size;
    return size;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Key, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public Builder() {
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
        Key other = (Key) arg1;
        keyData = visitor.visitMessage(keyData, other.keyData);
        status = visitor.visitInt(
            status != 0, status,
            other.status != 0, other.status);
        keyId = visitor.visitInt(
            keyId != 0, keyId,
            other.keyId != 0, other.keyId);
        outputPrefixType = visitor.visitInt(
            outputPrefixType != 0, outputPrefixType,
            other.outputPrefixType != 0, other.outputPrefixType);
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
            // Tag 10 is field 1 length-delimited, and 16, 24 and 32 are fields 2, 3 and 4 as
            // varints.
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // An already present keyData is merged with the one read from the stream.
                KeyData.Builder subBuilder = null;
                // The builder is taken before keyData is overwritten, so the earlier value is kept
                // for the merge. With no earlier value, the message just read is kept as it is.
                if (keyData != null) {
                  subBuilder = (KeyData.Builder) keyData.toBuilder();
                }
                keyData = input.readMessage(
                    KeyData.n.i(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.g(keyData);
                  keyData = (KeyData) subBuilder.e();
                }

                break;
              }
              case 16: {
                  int rawValue = input.h();

                  // Stored with no range check, so any int from the stream is kept. getStatus
                  // handles values outside 0 to 3.
                  status = rawValue;
                break;
              }
              case 24: {

                keyId = input.h();
                break;
              }
              case 32: {
                  int rawValue = input.h();

                  outputPrefixType = rawValue;
                break;
              }
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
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
          synchronized (Key.class) {
            if (PARSER == null) {
              PARSER =
                new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                    DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      // Key has no list field, so there is nothing to freeze.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_MUTABLE_INSTANCE: {
        return new Key();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Shared empty Key, used as the prototype by its Builder, its parser and Keyset's field-2
   * parsing.
   */
  public static final Key DEFAULT_INSTANCE;
  static {
    Key defaultInstance = new Key();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.l();
  }

  public static volatile com.google.protobuf.Parser<Key> PARSER;

}

}
