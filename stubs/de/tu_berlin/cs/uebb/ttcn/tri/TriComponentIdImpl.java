// Stand-in for the muTTCN runtime's test component identifier.
package de.tu_berlin.cs.uebb.ttcn.tri;

import org.etsi.ttcn.tri.TriComponentId;

public record TriComponentIdImpl(String componentTypeName) implements TriComponentId {

  public String getComponentTypeName() {
    return componentTypeName;
  }
}
