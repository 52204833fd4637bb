// Stand-in for the ETSI TRI Java interface TriParameterList: only the members that this project calls.
package org.etsi.ttcn.tri;

public interface TriParameterList {
  int size();

  TriParameter get(int index);

  void add(TriParameter parameter);
}
