/*
 * Holds a protobuf-lite message with an int k as field 1 and a bytes value l as field 2.
 * dynamicMethod picks its work from the ordinal of the requested operation. It can return the
 * shared default instance, merge another instance through a visitor, read fields from a
 * CodedInputStream, or create a new instance, Builder or parser. writeTo and getSerializedSize
 * both leave out fields still at their defaults (zero for k, empty for l), so a default message
 * encodes to zero bytes. The static block builds and freezes DEFAULT_INSTANCE, which the Builder
 * and the parser start from.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class q extends GeneratedMessageLite<q, com.google.crypto.tink.proto.Builder> implements MessageLiteOrBuilder {
  public static final q DEFAULT_INSTANCE;
  /**
   * Volatile, so a parser published by the lazy branch of dynamicMethod is seen fully built by
   * other threads.
   */
  public static volatile Parser<q> PARSER;
  public int k;
  /**
   * Starts as the shared ByteString.EMPTY; the visitor case counts l as set only when it is a
   * different instance.
   */
  public ByteString l = ByteString.EMPTY;

  public static final class Builder extends GeneratedMessageLite.Builder<q, Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(q.DEFAULT_INSTANCE);
    }
  }

  static {
    q defaultInstance = new q();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    boolean done = false;
    switch (methodToInvoke.ordinal()) {
      case 0:
        return DEFAULT_INSTANCE;
      case 1: {
        // merge the fields of another instance through the visitor
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
        q other = (q) obj2;
        // The visitor receives both values with a set flag for each (zero counts as unset) and
        // returns the value to keep.
        this.k = visitor.visitInt(this.k != 0, this.k, other.k != 0, other.k);
        this.l = visitor.visitByteString(this.l != ByteString.EMPTY, this.l, other.l != ByteString.EMPTY, other.l);
        return this;
      }
      case 2: {
        // read fields from the stream until the end tag
        CodedInputStream input = (CodedInputStream) obj;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj2;
        while (!done) {
          try {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0), and 18 below is field 2,
                // length-delimited (2 << 3 | 2); a repeated record overwrites the earlier value.
                if (tag == 8) {
                  this.k = input.h();
                  continue;
                }
                if (tag == 18) {
                  this.l = input.readBytes();
                  continue;
                }
                // Unrecognised fields are skipped; tag 0 at end of input, or a false return from
                // skipField, ends the loop.
                if (input.skipField(tag)) {
                  continue;
                }
              }
              done = true;
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e);
            } catch (IOException e2) {
              // I/O failures are rewrapped as InvalidProtocolBufferException, so both kinds of
              // failure leave this method as an unchecked RuntimeException.
              throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
            }
          } finally {
          }
        }
        break;
      }
      // No field holds a mutable container, so there is nothing to freeze and this case only
      // returns null.
      case 3:
        return null;
      case 4:
        return new q();
      case 5:
        return new Builder();
      // Breaks out so that the method ends by returning DEFAULT_INSTANCE, the same value as case
      // 0.
      case 6:
        break;
      case 7:
        // parser is created lazily
        Parser<q> parser = PARSER;
        if (parser == null) {
          // Re-reading PARSER under the class lock means only one parser is created and stored,
          // even when several threads arrive at once.
          synchronized (q.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  @Override
  public void writeTo(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException {
    int i = this.k;
    // Zero is the default and is not written; a message with k == 0 and an empty l produces no
    // bytes.
    if (i != 0) {
      codedOutputStream.z(1, i);
    }
    if (!this.l.isEmpty()) {
      codedOutputStream.writeBytes(2, this.l);
    }
  }

  @Override
  public int getSerializedSize() {
    int i = this.memoizedSerializedSize;
    // -1 marks the size as not yet computed; the first call stores the total, and later calls
    // return it directly.
    if (i != -1) {
      return i;
    }
    int value = this.k;
    int size = value != 0 ? 0 + CodedOutputStream.s(1, value) : 0;
    // Example: an l of 3 bytes adds 1 tag byte + 1 length byte + 3 data bytes = 5.
    if (!this.l.isEmpty()) {
      size += CodedOutputStream.computeBytesSize(2, this.l);
    }
    this.memoizedSerializedSize = size;
    return size;
  }
}
