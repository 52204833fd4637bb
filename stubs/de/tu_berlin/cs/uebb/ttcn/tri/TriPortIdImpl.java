// Stand-in for the muTTCN runtime's port identifier, as the runtime hands it to triMap and triCall.
package de.tu_berlin.cs.uebb.ttcn.tri;

import org.etsi.ttcn.tri.TriComponentId;
import org.etsi.ttcn.tri.TriPortId;

public record TriPortIdImpl(String portName, String portTypeName, TriComponentId component)
    implements TriPortId {

  public String getPortName() {
    return portName;
  }

  public String getPortTypeName() {
    return portTypeName;
  }

  public TriComponentId getComponent() {
    return component;
  }
}
