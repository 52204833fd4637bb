// Stand-in for the ETSI TRI Java interface TriSignatureId: only the members that this project calls.
package org.etsi.ttcn.tri;

public interface TriSignatureId {
  String getSignatureName();
}
