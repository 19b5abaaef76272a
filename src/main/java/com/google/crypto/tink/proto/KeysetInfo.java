/*
 * Holds a keyset's description, a primary key id plus a list of KeyInfo entries, and converts it
 * to and from protobuf wire bytes. It uses field 1 for the id and field 2 for each entry. writeTo
 * emits non-default fields, and getSerializedSize mirrors those conditions and caches the total.
 * dynamicMethod handles merging, stream parsing, lazy parser creation and freezing the list.
 * KeyInfo describes one entry by a type url string plus status, id and prefix ints in fields 1 to
 * 4, and follows the same pattern.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Describes a keyset by the id of its primary key and a {@link KeyInfo} per key, without any
 * key material.
 */
public final class KeysetInfo extends
    com.google.protobuf.GeneratedMessageLite<
        KeysetInfo, KeysetInfo.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  /**
   * keyInfos begins as a shared empty list from ProtobufArrayList. The field-2 parse branch
   * replaces it with its own copy before adding.
   */
  public KeysetInfo() {
     this.keyInfos =
            (com.google.protobuf.Internal.ProtobufList<KeyInfo>) (com.google.protobuf.Internal.ProtobufList)
                com.google.protobuf.ProtobufArrayList.j;
  }
  /**
   * Only VISIT touches this, ORing in the other message's bits during a merge.
   */
  public int bitField0;
  /**
   * Id of the primary key. Zero is treated as unset.
   */
  public int primaryKeyId;

  /**
   * One entry per parsed field-2 record, kept in wire order.
   */
  public com.google.protobuf.Internal.ProtobufList<KeyInfo> keyInfos;

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws CodedOutputStream.OutOfSpaceException {
    // Zero is skipped, the same as in getSerializedSize. An info with primaryKeyId 0 and no
    // entries writes zero bytes.
    if (primaryKeyId != 0) {
      output.z(1, primaryKeyId);
    }
    // Each entry is written as a separate length-delimited field-2 record, in list order.
    for (int i = 0; i < keyInfos.size(); i++) {
      output.writeMessage(2, keyInfos.get(i));
    }
  }

  @Override
  public int getSerializedSize() {
    // A cached -1 means not yet computed. Any other value is returned without walking the list
    // again.
    int size = j_2;
    if (size != -1) return size;

    size = 0;
    if (primaryKeyId != 0) {
      size += com.google.protobuf.CodedOutputStream
        .s(1, primaryKeyId);
    }
    // Each entry adds its own tag, length prefix and body through computeMessageSize, matching one
    // writeMessage call in writeTo.
    for (int i = 0; i < keyInfos.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, keyInfos.get(i));
    }
    j_2 = size;
    return size;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        KeysetInfo, Builder> implements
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
        KeysetInfo other = (KeysetInfo) arg1;
        // A zero id counts as absent on either side when the visitor picks the result.
        primaryKeyId = visitor.visitInt(
            primaryKeyId != 0, primaryKeyId,
            other.primaryKeyId != 0, other.primaryKeyId);
        keyInfos = visitor.visitList(keyInfos, other.keyInfos);
        // The bit flags are ORed in only for the merge visitor instance compared here.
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
            // 8 is field 1 as a varint, 18 is field 2 length-delimited, and 0 ends the loop.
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
                if (!((com.google.protobuf.AbstractProtobufList) keyInfos).c) {
                  // The flag tested above is the one MAKE_IMMUTABLE clears. A frozen or shared
                  // list is therefore replaced by a modifiable copy before the add.
                  keyInfos =
                      com.google.protobuf.GeneratedMessageLite.mutableCopy(keyInfos);
                }
                // Each record becomes one KeyInfo, parsed with KeyInfo's DEFAULT_INSTANCE as
                // prototype and appended at the end.
                keyInfos.add(
                    input.readMessage(KeyInfo.DEFAULT_INSTANCE.i(), extensionRegistry));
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
            // Parse errors leave as RuntimeExceptions. Other I/O errors are rewrapped as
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
        // Double-checked locking on the volatile PARSER, so at most one parser is stored.
        if (PARSER == null) {
          synchronized (KeysetInfo.class) {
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
        ((com.google.protobuf.AbstractProtobufList) keyInfos).c = false;
        return null;
      }
      case NEW_MUTABLE_INSTANCE: {
        return new KeysetInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
    }
    // Any method kind without a case above is rejected.
    throw new UnsupportedOperationException();
  }

  /**
   * Shared empty instance, used as the prototype by the Builder and the parser.
   */
  public static final KeysetInfo DEFAULT_INSTANCE;
  static {
    KeysetInfo defaultInstance = new KeysetInfo();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.l();
  }

  public static volatile com.google.protobuf.Parser<KeysetInfo> PARSER;


  /**
   * Describes a single key of a keyset by its type url, status, id and output prefix type,
   * without its key material.
   */
  public static final class KeyInfo extends
      com.google.protobuf.GeneratedMessageLite<
          KeyInfo, KeyInfo.Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    /**
     * typeUrl starts as the empty string, not null. writeTo, getSerializedSize and VISIT call
     * isEmpty on it without a null check.
     */
    public KeyInfo() {
      typeUrl = "";
    }
    /**
     * An empty url counts as unset: it is not written and counts as absent in VISIT.
     */
    public String typeUrl;

    /**
     * Raw status number, stored and written without mapping it to an enum.
     */
    public int status;

    public int keyId;

    public int outputPrefixType;

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws CodedOutputStream.OutOfSpaceException {
      // Example: an empty typeUrl with all ints zero writes nothing, and getSerializedSize returns
      // 0.
      if (!typeUrl.isEmpty()) {
        output.writeString(1, typeUrl);
      }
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
      // -1 marks a size not yet computed. A stored value is returned directly.
      int size = j_2;
      if (size != -1) return size;

      size = 0;
      if (!typeUrl.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, typeUrl);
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
          KeyInfo, Builder> implements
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
          KeyInfo other = (KeyInfo) arg1;
          // A non-empty string counts as present on each side when the visitor picks the result.
          typeUrl = visitor.visitString(
              !typeUrl.isEmpty(), typeUrl,
              !other.typeUrl.isEmpty(), other.typeUrl);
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
              // 10 is field 1 length-delimited (the url), and 16, 24 and 32 are fields 2 to 4 as
              // varints.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  // A later field-1 record replaces the url outright instead of merging with it.
                  String s = input.j();

                  typeUrl = s;
                  break;
                }
                case 16: {
                    int rawValue = input.h();

                    status = rawValue;
                  break;
                }
                case 24: {

                  keyId = input.h();
                  break;
                }
                case 32: {
                    // Stored raw, so unknown prefix numbers are kept as read.
                    int rawValue = input.h();

                    outputPrefixType = rawValue;
                  break;
                }
                default: {
                  // Unknown tags are skipped. A false result ends the loop.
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
            // Double-checked locking on the volatile PARSER, so at most one parser is stored.
            synchronized (KeyInfo.class) {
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
          // KeyInfo has no list field, so there is nothing to freeze.
          return null;
        }
        case NEW_MUTABLE_INSTANCE: {
          return new KeyInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared empty KeyInfo, used as the prototype by its Builder, its parser and KeysetInfo's
     * field-2 parsing.
     */
    public static final KeyInfo DEFAULT_INSTANCE;
    static {
      KeyInfo defaultInstance = new KeyInfo();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.l();
    }

    public static volatile com.google.protobuf.Parser<KeyInfo> PARSER;

  }

}
