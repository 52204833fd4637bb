// Plain stand-in for the muTTCN runtime, the TTCN-3 test executable that loads the adapter:
// its value factory (integer, boolean and charstring) and its side of TRI, which keeps each
// call and reply that the adapter enqueues, in order.
package de.tu_berlin.cs.uebb.muttcn.runtime;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.etsi.ttcn.tci.BooleanValue;
import org.etsi.ttcn.tci.CharstringValue;
import org.etsi.ttcn.tci.IntegerValue;
import org.etsi.ttcn.tci.TciCDRequired;
import org.etsi.ttcn.tci.Type;
import org.etsi.ttcn.tci.Value;
import org.etsi.ttcn.tri.TriAddress;
import org.etsi.ttcn.tri.TriCommunicationTE;
import org.etsi.ttcn.tri.TriComponentId;
import org.etsi.ttcn.tri.TriParameter;
import org.etsi.ttcn.tri.TriParameterList;
import org.etsi.ttcn.tri.TriPortId;
import org.etsi.ttcn.tri.TriSignatureId;

public class RB implements TciCDRequired, TriCommunicationTE {

  /** One enqueued call (returnValue null) or reply. */
  public record Enqueued(String kind, TriPortId port, TriComponentId component,
      TriSignatureId signature, TriParameterList parameters, TriParameter returnValue) {}

  /** What the adapter enqueued, in order; the display call arrives on its own thread. */
  public final List<Enqueued> enqueued = new CopyOnWriteArrayList<>();

  public TciCDRequired getTciCDRequired() {
    return this;
  }

  public TriCommunicationTE getTriCommunicationTE() {
    return this;
  }

  public Type getInteger() {
    return new BasicType(10);
  }

  public Type getBoolean() {
    return new BasicType(3);
  }

  public Type getCharstring() {
    return new BasicType(5);
  }

  public void triEnqueueCall(TriPortId tsiPortId, TriAddress sutAddress,
      TriComponentId componentId, TriSignatureId signatureId, TriParameterList parameterList) {
    enqueued.add(new Enqueued("call", tsiPortId, componentId, signatureId, parameterList, null));
  }

  public void triEnqueueReply(TriPortId tsiPortId, TriAddress sutAddress,
      TriComponentId componentId, TriSignatureId signatureId, TriParameterList parameterList,
      TriParameter returnValue) {
    enqueued.add(
        new Enqueued("reply", tsiPortId, componentId, signatureId, parameterList, returnValue));
  }

  private record BasicType(int typeClass) implements Type {
    public int getTypeClass() {
      return typeClass;
    }

    public Value newInstance() {
      switch (typeClass) {
        case 10: return new Basic(this, 0);
        case 3: return new Basic(this, false);
        default: return new Basic(this, "");
      }
    }
  }

  /** A value of one of the three basic types; its type says which getter and setter apply. */
  private static class Basic implements IntegerValue, BooleanValue, CharstringValue {
    private final Type type;
    private Object held;

    Basic(Type type, Object held) {
      this.type = type;
      this.held = held;
    }

    public Type getType() {
      return type;
    }

    public int getInt() {
      return (Integer) held;
    }

    public void setInt(int value) {
      held = value;
    }

    public boolean getBoolean() {
      return (Boolean) held;
    }

    public void setBoolean(boolean value) {
      held = value;
    }

    public String getString() {
      return (String) held;
    }

    public void setString(String value) {
      held = value;
    }

    @Override
    public String toString() {
      return String.valueOf(held);
    }
  }
}
