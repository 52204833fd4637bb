/*
 * Names a procedure signature by the string it is built with, returned unchanged by the getter.
 */
package com.norlator.ttcn.tri;

import org.etsi.ttcn.tri.TriSignatureId;

public class TriSignatureIdImpl implements TriSignatureId {

  private String signatureName;

  public TriSignatureIdImpl(String signatureName) {
    this.signatureName = signatureName;
  }

  public String getSignatureName() {
    return signatureName;
  }
}
