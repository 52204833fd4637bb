// Stand-in for the ETSI TRI Java interface TriTestCaseId: only the members that this project calls.
package org.etsi.ttcn.tri;

public interface TriTestCaseId {}
