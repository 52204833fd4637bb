// Stand-in for the ETSI TRI Java interface TriComponentId: only the members that this project calls.
package org.etsi.ttcn.tri;

public interface TriComponentId {
  String getComponentTypeName();
}
