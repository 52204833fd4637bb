// Stand-in for the ETSI TRI Java interface TriStatus: only the members that this project calls.
package org.etsi.ttcn.tri;

public interface TriStatus {
  int TRI_OK = 0;
  int TRI_ERROR = -1;

  int getStatus();
}
