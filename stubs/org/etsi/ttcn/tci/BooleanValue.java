// Stand-in for the ETSI TCI Java interface BooleanValue: only the members that this project calls.
package org.etsi.ttcn.tci;

public interface BooleanValue extends Value {
  boolean getBoolean();

  void setBoolean(boolean value);
}
