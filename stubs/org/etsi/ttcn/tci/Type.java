// Stand-in for the ETSI TCI Java interface Type: only the members that this project calls.
package org.etsi.ttcn.tci;

public interface Type {
  /** The TCI type class: boolean 3, charstring 5, integer 10. */
  int getTypeClass();

  Value newInstance();
}
