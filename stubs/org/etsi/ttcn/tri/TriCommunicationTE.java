// Stand-in for the ETSI TRI Java interface TriCommunicationTE: only the members that this project calls.
package org.etsi.ttcn.tri;

public interface TriCommunicationTE {
  void triEnqueueCall(TriPortId tsiPortId, TriAddress sutAddress, TriComponentId componentId,
      TriSignatureId signatureId, TriParameterList parameterList);

  void triEnqueueReply(TriPortId tsiPortId, TriAddress sutAddress, TriComponentId componentId,
      TriSignatureId signatureId, TriParameterList parameterList, TriParameter returnValue);
}
