// Stand-in for the ETSI TRI Java interface TriMessage: only the members that this project calls.
package org.etsi.ttcn.tri;

public interface TriMessage {
  byte[] getEncodedMessage();
}
