/*
 * Carries one encoded parameter; the getter hands back the very array given to the constructor.
 */
package com.norlator.ttcn.tri;

import org.etsi.ttcn.tri.TriParameter;

public class TriParameterImpl implements TriParameter {

  private byte[] encodedParameter;

  public TriParameterImpl(byte[] encodedParameter) {
    this.encodedParameter = encodedParameter;
  }

  public byte[] getEncodedParameter() {
    return encodedParameter;
  }
}
