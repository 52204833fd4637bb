// Stand-in for the ETSI TCI Java interface TciCDProvided: only the members that this project calls.
package org.etsi.ttcn.tci;

import org.etsi.ttcn.tri.TriMessage;

public interface TciCDProvided {
  TriMessage encode(Value value);

  Value decode(TriMessage message, Type decodingHypothesis);
}
