/*
 * Holds a protobuf-lite message with a string l as field 1 and a repeated list m of k0 messages as
 * field 2, plus a bit field that only the merge case touches. Values arrive through the nested
 * Builder (h appends to m, i sets l) or through the stream case of dynamicMethod, which appends
 * one k0 per field-2 record. m starts as the shared empty list and is frozen by case 3. The
 * Builder and the parser both copy it into a mutable list before their first add. writeTo emits
 * the elements in list order, and getSerializedSize sums the same pieces and caches the total.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;

import java.io.IOException;

public final class r0 extends GeneratedMessageLite<r0, com.google.crypto.tink.proto.Builder> implements MessageLiteOrBuilder {
  public static final r0 DEFAULT_INSTANCE;
  public static volatile Parser<r0> PARSER;
  /**
   * Not read by writeTo or getSerializedSize; it changes only in the visitor case of
   * dynamicMethod.
   */
  public int bitField0_;
  public String l = "";
  /**
   * Starts as the shared ProtobufArrayList.EMPTY_LIST, which is not mutable; the double cast only
   * adapts its element type.
   */
  public Internal.ProtobufList<k0> m = (Internal.ProtobufList<k0>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;

  public static final class Builder extends GeneratedMessageLite.Builder<r0, Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(r0.DEFAULT_INSTANCE);
    }

    /**
     * Appends value at the end of m, keeping the earlier elements and their order.
     */
    public Builder h(k0 value) {
      // copyOnWrite runs first so that the change lands on the builder's own instance, not on
      // DEFAULT_INSTANCE or a message already built.
      copyOnWrite();
      r0 message = this.instance;
      // the list is copied before the first change
      if (!((AbstractProtobufList) message.m).isMutable) {
        message.m = GeneratedMessageLite.mutableCopy(message.m);
      }
      message.m.add(value);
      return this;
    }

    /**
     * Replaces l; an empty value makes writeTo leave field 1 out.
     */
    public Builder i(String value) {
      copyOnWrite();
      this.instance.l = value;
      return this;
    }
  }

  static {
    r0 defaultInstance = new r0();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return DEFAULT_INSTANCE;
      case 1: {
        // merge the fields of another instance through the visitor
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
        r0 other = (r0) obj2;
        this.l = visitor.visitString(!this.l.isEmpty(), this.l, !other.l.isEmpty(), other.l);
        this.m = visitor.visitList(this.m, other.m);
        // Only the merge visitor combines the bits, using OR, so a bit set on either side stays
        // set; other visitors leave bitField0_ as it was.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          this.bitField0_ = other.bitField0_ | this.bitField0_;
        }
        return this;
      }
      case 2: {
        // read fields from the stream until the end tag
        CodedInputStream input = (CodedInputStream) obj;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj2;
        boolean done = false;
        while (!done) {
          try {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                if (tag == 10) {
                  this.l = input.j();
                  continue;
                }
                if (tag == 18) {
                  // Same copy-before-add step as Builder.h, because m may still be the frozen
                  // shared empty list.
                  if (!((AbstractProtobufList) this.m).isMutable) {
                    this.m = GeneratedMessageLite.mutableCopy(this.m);
                  }
                  // Each field-2 record is one k0, so repeated records are appended in stream
                  // order and parsing keeps the written order.
                  this.m.add(input.readMessage(k0.p.getParserForType(), extensionRegistry));
                  continue;
                }
                if (input.skipField(tag)) {
                  continue;
                }
              }
              done = true;
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e);
            } catch (IOException e2) {
              throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
            }
          } catch (Throwable th) {
            throw th;
          }
        }
        break;
      }
      // Freezes m, so any later add has to go through a mutable copy; l is an immutable String and
      // needs nothing.
      case 3:
        ((AbstractProtobufList) this.m).isMutable = false;
        return null;
      case 4:
        return new r0();
      case 5:
        return new Builder();
      case 6:
        break;
      case 7:
        // parser is created lazily
        Parser<r0> parser = PARSER;
        if (parser == null) {
          synchronized (r0.class) {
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
    if (!this.l.isEmpty()) {
      codedOutputStream.writeString(1, this.l);
    }
    // One record per element, each tagged as field 2; an empty list writes nothing.
    for (int i = 0; i < this.m.size(); i++) {
      codedOutputStream.writeMessage(2, this.m.get(i));
    }
  }

  @Override
  public int getSerializedSize() {
    int i = this.memoizedSerializedSize;
    // -1 means not yet computed; any other value is the cached total.
    if (i != -1) {
      return i;
    }
    int size = this.l.isEmpty() ? 0 : CodedOutputStream.computeStringSize(1, this.l) + 0;
    // Example: l = "ab" gives 1 + 1 + 2 = 4, and two k0 elements of 3 bytes each add 1 + 1 + 3 = 5
    // apiece, for a total of 14.
    for (int index = 0; index < this.m.size(); index++) {
      size += CodedOutputStream.computeMessageSize(2, this.m.get(index));
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  /**
   * The builder starts from DEFAULT_INSTANCE, so l and m are empty until i or h is called.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
}
