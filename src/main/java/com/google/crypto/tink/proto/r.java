package com.google.crypto.tink.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class r extends GeneratedMessageLite<r, com.google.crypto.tink.proto.Builder> implements MessageLiteOrBuilder {
  public static final r DEFAULT_INSTANCE;
  public static volatile Parser<r> PARSER;
  public int k;

  public static final class Builder extends GeneratedMessageLite.Builder<r, Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(r.DEFAULT_INSTANCE);
    }
  }

  static {
    r defaultInstance = new r();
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
        r other = (r) obj2;
        this.k = visitor.visitInt(this.k != 0, this.k, other.k != 0, other.k);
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
                if (tag == 8) {
                  this.k = input.h();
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
          } finally {
          }
        }
        break;
      }
      case 3:
        return null;
      case 4:
        return new r();
      case 5:
        return new Builder();
      case 6:
        break;
      case 7:
        // parser is created lazily
        Parser<r> parser = PARSER;
        if (parser == null) {
          synchronized (r.class) {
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
    if (i != 0) {
      codedOutputStream.z(1, i);
    }
  }

  @Override
  public int getSerializedSize() {
    int i = this.memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    int value = this.k;
    int size = value != 0 ? 0 + CodedOutputStream.s(1, value) : 0;
    this.memoizedSerializedSize = size;
    return size;
  }
}
