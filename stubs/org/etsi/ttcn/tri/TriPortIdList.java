// Stand-in for the ETSI TRI Java interface TriPortIdList: only the members that this project calls.
package org.etsi.ttcn.tri;

public interface TriPortIdList {}
