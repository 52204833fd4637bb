// Stand-in for the ETSI TCI Java interface Value: only the members that this project calls.
package org.etsi.ttcn.tci;

public interface Value {
  Type getType();
}
