// Stand-in for the ETSI TCI Java interface IntegerValue: only the members that this project calls.
package org.etsi.ttcn.tci;

public interface IntegerValue extends Value {
  int getInt();

  void setInt(int value);
}
