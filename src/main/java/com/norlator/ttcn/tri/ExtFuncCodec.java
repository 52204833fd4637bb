/*
 * Turns a TCI integer, boolean or charstring value into a byte message and back, putting the type
 * class in the first byte. Because of that byte, decode picks the value kind from the bytes and
 * never reads the type hypothesis it is given. Decode builds fresh values through the runtime's
 * TciCDRequired factory, so the RB passed to the constructor must be set before any decode.
 */
package com.norlator.ttcn.tri;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.etsi.ttcn.tci.BooleanValue;
import org.etsi.ttcn.tci.CharstringValue;
import org.etsi.ttcn.tci.IntegerValue;
import org.etsi.ttcn.tci.TciCDProvided;
import org.etsi.ttcn.tci.Type;
import org.etsi.ttcn.tci.Value;
import org.etsi.ttcn.tri.TriMessage;

/**
 * The codec that TestAdapter registers as "ExtFuncCodec". An encoding carries its type: one
 * byte holding the TCI type class, then the value (a charstring's bytes, a boolean as 0 or 1,
 * an integer as its two's-complement bytes).
 */
public class ExtFuncCodec implements TciCDProvided {

  private RB rb;

  public ExtFuncCodec(RB rb) {
    this.rb = rb;
  }

  /**
   * Example: integer -1234 gives toByteArray [0xFB, 0x2E], so the message is [10, 0xFB, 0x2E];
   * true gives [3, 1]; "héllo" gives 7 bytes, since é takes two in UTF-8.
   */
  public TriMessage encode(Value value) {
    int typeClass = value.getType().getTypeClass();
    byte[] data;
    switch (typeClass) {
      case 5 : // charstring
        data = ((CharstringValue) value).getString().getBytes(StandardCharsets.UTF_8);
        break;
      case 3 : // boolean
        data = new byte[] {(byte) (((BooleanValue) value).getBoolean() ? 1 : 0)};
        break;
      case 10 : // integer
        data = BigInteger.valueOf(((IntegerValue) value).getInt()).toByteArray();
        break;
      default :
        // Any type class other than 3, 5 or 10 throws before a message is built.
        throw new IllegalArgumentException("no encoding for type class " + typeClass);
    }
    byte[] message = new byte[data.length + 1];
    message[0] = (byte) typeClass;
    System.arraycopy(data, 0, message, 1, data.length);
    // The lambda hands back the same array on every call, so a caller that changes it changes the
    // message.
    return () -> message;
  }

  public Value decode(TriMessage message, Type decodingHypothesis) {
    byte[] encoded = message.getEncodedMessage();
    // An empty message throws here, because copyOfRange gets a start past its end.
    byte[] data = Arrays.copyOfRange(encoded, 1, encoded.length);
    switch (encoded[0]) {
      case 5 : // charstring
        CharstringValue stringValue =
          (CharstringValue) rb.getTciCDRequired().getCharstring().newInstance();
        stringValue.setString(new String(data, StandardCharsets.UTF_8));
        return stringValue;
      case 3 : // boolean
        BooleanValue boolValue = (BooleanValue) rb.getTciCDRequired().getBoolean().newInstance();
        // Only a byte equal to 1 reads as true, so any other byte gives false; a body with no byte
        // throws on data[0].
        boolValue.setBoolean(data[0] == 1);
        return boolValue;
      case 10 : // integer
        IntegerValue integerValue = (IntegerValue) rb.getTciCDRequired().getInteger().newInstance();
        // The bytes are read as two's complement, so [0xFB, 0x2E] gives -1234; intValue keeps only
        // the low 32 bits of a longer number.
        integerValue.setInt(new BigInteger(data).intValue());
        return integerValue;
      default :
        throw new IllegalArgumentException("no decoding for type class " + encoded[0]);
    }
  }
}
