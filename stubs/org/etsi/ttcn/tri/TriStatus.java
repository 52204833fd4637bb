// Stand-in for the ETSI TRI Java interface TriStatus: only the members that this project calls.
package org.etsi.ttcn.tri;

public interface TriStatus {}
