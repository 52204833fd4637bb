/*
 * Contract for checking a PIN, answered with a boxed Boolean.
 */
package ATM;

public interface IATM {
  Boolean isPinCorrect(Integer pin);
}
