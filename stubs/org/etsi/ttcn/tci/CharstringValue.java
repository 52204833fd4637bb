// Stand-in for the ETSI TCI Java interface CharstringValue: only the members that this project calls.
package org.etsi.ttcn.tci;

public interface CharstringValue extends Value {
  String getString();

  void setString(String value);
}
