// Stand-in for the ETSI TRI Java interface TriParameter: only the members that this project calls.
package org.etsi.ttcn.tri;

public interface TriParameter {
  byte[] getEncodedParameter();
}
