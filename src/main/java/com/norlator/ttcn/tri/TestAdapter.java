package com.norlator.ttcn.tri;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.etsi.ttcn.tci.TciCDProvided;
import org.etsi.ttcn.tci.Value;
import org.etsi.ttcn.tri.TriCommunicationTE;
import org.etsi.ttcn.tri.TriParameter;
import org.etsi.ttcn.tri.TriPortIdList;
import org.etsi.ttcn.tri.TriStatus;
import org.etsi.ttcn.tri.TriTestCaseId;

/**
 * The base of a SUT adapter that the runtime loads: it holds the runtime, its
 * TriCommunicationTE, the codecs by name and the registered external functions.
 */
public abstract class TestAdapter {

  public RB RB;
  public TriCommunicationTE Cte;
  public Map<String, TciCDProvided> codecs = new HashMap<>();
  private List<ExternalFunctionsDefinition> externalFunctions = new ArrayList<>();

  public TestAdapter setRB(RB rb) {
    RB = rb;
    Cte = rb.getTriCommunicationTE();
    codecs.put("ExtFuncCodec", new ExtFuncCodec(rb));
    return this;
  }

  public TriStatus triExecuteTestcase(TriTestCaseId testcaseId, TriPortIdList parameters) {
    return new TriStatusImpl();
  }

  public TriStatus triSAReset() {
    return new TriStatusImpl();
  }

  public void addExternalFunctionImpl(ExternalFunctionsDefinition functions) {
    externalFunctions.add(functions);
  }

  /**
   * Calls the external function of this name on the registered object that has it.
   */
  public Value callExternalFunction(String name, Value... arguments)
      throws ReflectiveOperationException {
    for (ExternalFunctionsDefinition functions : externalFunctions) {
      for (Method method : functions.getClass().getMethods()) {
        if (method.getName().equals(name) && method.getParameterCount() == arguments.length)
          return (Value) method.invoke(functions, (Object[]) arguments);
      }
    }
    throw new NoSuchMethodException(name);
  }

  public Value getValueForParam(TriParameter parameter) {
    return codecs.get("ExtFuncCodec").decode(parameter::getEncodedParameter, null);
  }
}
