// Stand-in for the host application: the payment screen that takes deductions.
package ingen.oasis.payments2.interapp;

public interface IDeductionAdder {
}
