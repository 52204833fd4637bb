package com.norlator.ttcn.tri;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;

import org.etsi.ttcn.tci.IntegerValue;

/**
 * Supplies the external function for the invalid-PIN constant, creating a new runtime integer
 * value of 1 on each call.
 */
public class BAExternalFunctions implements ExternalFunctionsDefinition {

  private RB fRB;

  public BAExternalFunctions (RB rb) {
    fRB = rb;
  }

  public IntegerValue INIT__invalidPIN__invalidPIN(){
    IntegerValue retVal = (IntegerValue) fRB.getTciCDRequired().getInteger().newInstance();
    retVal.setInt(1);
    return retVal;
  }
}
