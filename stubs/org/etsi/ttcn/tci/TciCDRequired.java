// Stand-in for the ETSI TCI Java interface TciCDRequired: only the members that this project calls.
package org.etsi.ttcn.tci;

public interface TciCDRequired {
  Type getInteger();

  Type getBoolean();

  Type getCharstring();
}
