// Stand-in for the ETSI TRI Java interface TriPortId: only the members that this project calls.
package org.etsi.ttcn.tri;

public interface TriPortId {
  String getPortName();

  String getPortTypeName();

  TriComponentId getComponent();
}
