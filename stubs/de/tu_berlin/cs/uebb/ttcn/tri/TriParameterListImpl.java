// Stand-in for the muTTCN runtime's TriParameterList: only the members that this project calls.
package de.tu_berlin.cs.uebb.ttcn.tri;

import java.util.ArrayList;
import java.util.List;

import org.etsi.ttcn.tri.TriParameter;
import org.etsi.ttcn.tri.TriParameterList;

public class TriParameterListImpl implements TriParameterList {

  private final List<TriParameter> parameters;

  /** @param initial the initial parameters; null means none */
  public TriParameterListImpl(List<TriParameter> initial) {
    parameters = initial == null ? new ArrayList<>() : new ArrayList<>(initial);
  }

  public int size() {
    return parameters.size();
  }

  public TriParameter get(int index) {
    return parameters.get(index);
  }

  public void add(TriParameter parameter) {
    parameters.add(parameter);
  }
}
